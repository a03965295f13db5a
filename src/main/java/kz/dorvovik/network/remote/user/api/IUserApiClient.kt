/*
 * Retrofit interface declaring the single push-token upload request.
 */
package kz.dorvovik.network.remote.user.api

import kz.dorvovik.network.remote.user.model.PushTokenRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface IUserApiClient {

    /**
     * The path is relative, so it resolves against the client's base URL.
     */
    @POST("user/push-token")
    suspend fun pushToken(@Body authRequestBody: PushTokenRequestBody): Boolean?
}
