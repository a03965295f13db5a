/*
 * Retrofit interface of suspend POST calls for the first authentication flow: requesting a code
 * for an account, confirming it or a username-password pair, refreshing tokens, and logging off.
 */
package kz.dorvovik.auth.data.api.network.api

import kz.dorvovik.auth.data.api.network.dto.request.AuthConfirmBody
import kz.dorvovik.auth.data.api.network.dto.request.AuthRefreshBody
import kz.dorvovik.auth.data.api.network.dto.request.AuthRequestBody
import kz.dorvovik.auth.data.api.network.dto.request.RequestAuthConfirmPassword
import kz.dorvovik.auth.data.api.network.dto.response.AuthConfirmResponse
import kz.dorvovik.auth.data.api.network.dto.response.AuthRequestResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface IAuthApiClient {

    @POST("auth/request")
    suspend fun authRequest(@Body authRequestBody: AuthRequestBody): AuthRequestResponse

    @POST("auth/confirm")
    suspend fun authConfirm(@Body authConfirmBody: AuthConfirmBody): AuthConfirmResponse

    /**
     * Password confirmation returns the same response type as code confirmation, so callers can
     * handle both results alike.
     */
    @POST("auth/p")
    suspend fun authConfirmPassword(@Body authConfirmPassword: RequestAuthConfirmPassword): AuthConfirmResponse

    @POST("auth/refresh")
    suspend fun authRefresh(@Body authRefreshBody: AuthRefreshBody): AuthConfirmResponse

    /**
     * With no declared return type, the reply body is discarded, and a non-2xx reply surfaces as
     * an exception from the suspend call.
     */
    @POST("logOff")
    suspend fun authLogOff(@Body authRefreshBody: AuthRefreshBody)
}
