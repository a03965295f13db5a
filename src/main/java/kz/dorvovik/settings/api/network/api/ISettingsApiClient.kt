/*
 * Retrofit declarations for reading and writing user settings at one relative path. Both are
 * suspend functions, so each call must run inside a coroutine.
 */
package kz.dorvovik.settings.api.network.api

import kz.dorvovik.settings.api.network.dto.request.UserSettingsRequestBody
import kz.dorvovik.settings.api.network.dto.response.UserSettingsResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ISettingsApiClient {

    @GET("user/settings")
    suspend fun getUserSetting(): UserSettingsResponseBody

    @POST("user/settings")
    suspend fun postUserSetting(
        @Body userSettingsRequest: UserSettingsRequestBody
    ): Boolean

}
