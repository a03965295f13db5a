/*
 * Declares the code-word HTTP endpoints as suspending Retrofit calls: add returns an id, confirm
 * takes that id, verify reports status and role returns the user's role.
 */
package kz.dorvovik.code_word.data.api.network.api

import kz.dorvovik.code_word.data.api.network.dto.AddCodeWordRequest
import kz.dorvovik.code_word.data.api.network.dto.AddCodeWordResponse
import kz.dorvovik.code_word.data.api.network.dto.CodeWordVerifyResponse
import kz.dorvovik.code_word.data.api.network.dto.GetUserRoleResponse
import kz.dorvovik.common.impl.model.common.ConfirmRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ICodeWordApiClient {

    @POST("user/codeword/add/request")
    suspend fun addCodeWord(@Body body: AddCodeWordRequest): AddCodeWordResponse

    /**
     * The path id arrives as a BigDecimal in AddCodeWordResponse, so callers convert it to a
     * String before this call.
     */
    @PUT("user/codeword/add/confirm/{codewordId}")
    suspend fun confirmCodeWord(
        @Path("codewordId") codewordId: String,
        @Body body: ConfirmRequest
    ): Boolean

    @GET("user/codeword/verify")
    suspend fun getVerify(): CodeWordVerifyResponse

    @GET("user/identification/role")
    suspend fun getUserRole(): GetUserRoleResponse
}
