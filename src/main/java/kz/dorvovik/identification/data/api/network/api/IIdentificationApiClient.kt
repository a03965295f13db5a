/*
 * Declares Retrofit suspend endpoints for user identification. Three GET calls read the user's
 * role, the role hint list and the stored identification data. Two multipart POST calls upload the
 * front and back document images, a photo and a recognition result.
 */
package kz.dorvovik.identification.data.api.network.api

import kz.dorvovik.identification.data.api.network.dto.GetUserRoleHintResponse
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleResponse
import kz.dorvovik.identification.data.api.network.dto.IdentificationDataResponse
import kz.dorvovik.identification.data.api.network.dto.IdentificationResponse
import kz.dorvovik.identification.data.api.network.dto.IdentificationV2Response
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface IIdentificationApiClient {

    @GET("user/identification/role")
    suspend fun gerUserRole(): GetUserRoleResponse

    @GET("user/identification/role/hint")
    suspend fun gerUserRoleHint(): GetUserRoleHintResponse

    @GET("user/identification/data")
    suspend fun identificationData(): IdentificationDataResponse

    /**
     * docBack is the only nullable part; Retrofit leaves a null part out of the request.
     */
    @Multipart
    @POST("user/identification")
    suspend fun identification(
        @Part docFront: MultipartBody.Part,
        @Part docBack: MultipartBody.Part?,
        @Part photo: MultipartBody.Part,
        @Part recognitionResult: MultipartBody.Part,
    ): IdentificationResponse

    /**
     * Takes the same four parts as identification; only the path and the parsed response type
     * differ.
     */
    @Multipart
    @POST("user/identification/v2")
    suspend fun identificationV2(
        @Part docFront: MultipartBody.Part,
        @Part docBack: MultipartBody.Part?,
        @Part photo: MultipartBody.Part,
        @Part recognitionResult: MultipartBody.Part,
    ): IdentificationV2Response
}
