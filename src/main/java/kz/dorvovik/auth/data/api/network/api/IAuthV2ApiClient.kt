/*
 * Retrofit interface for multi-factor authentication. It starts a session from device data and a
 * username, then resends or activates an OTP, or submits a password, against an activation id. It
 * can also confirm a session, refresh tokens and log off.
 */
package kz.dorvovik.auth.data.api.network.api

import kz.dorvovik.auth.data.api.network.dto.request.v2.AuthMfaRequest
import kz.dorvovik.auth.data.api.network.dto.request.v2.ConfirmRequest
import kz.dorvovik.auth.data.api.network.dto.request.v2.RefreshRequest
import kz.dorvovik.auth.data.api.network.dto.request.v2.RequestAuthOTP
import kz.dorvovik.auth.data.api.network.dto.request.v2.RequestPassword
import kz.dorvovik.auth.data.api.network.dto.response.v2.AuthMfaResponse
import kz.dorvovik.common.impl.model.common.CommonOTP

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface IAuthV2ApiClient {

    /**
     * Leading slashes make these paths resolve from the host root, ignoring any path segment in
     * the Retrofit base URL.
     */
    @POST("/v2/auth/mfa")
    suspend fun authMfa(@Body authRequestBody: AuthMfaRequest): AuthMfaResponse

    /**
     * Retrofit substitutes activationId, URL-encoded, into the path segment.
     */
    @POST("/v2/mfa/otp-session/activation/{activationId}/resend")
    suspend fun resendOTP(@Path("activationId") activationId: String): CommonOTP

    /**
     * Returning a raw ResponseBody means no converter parses the reply; the caller decides what to
     * read from it.
     */
    @POST("/v2/mfa/otp-session/activation/{activationId}/activate")
    suspend fun activateOTP(
        @Path("activationId") activationId: String,
        @Body request: RequestAuthOTP
    ): ResponseBody

    @POST("/v2/auth/mfa/password/{activationId}")
    suspend fun activatePassword(
        @Path("activationId") activationId: String,
        @Body password: RequestPassword
    ): ResponseBody

    @POST("/v2/auth/mfa/confirm")
    suspend fun confirmMfa(@Body request: ConfirmRequest): AuthMfaResponse

    @POST("/v2/auth/mfa/refresh")
    suspend fun refreshMfa(@Body request: RefreshRequest): AuthMfaResponse

    /**
     * With no declared return type, the reply body is discarded, and a non-2xx reply throws from
     * the suspend call.
     */
    @POST("/v2/auth/mfa/logoff")
    suspend fun logoffMfa(@Body request: RefreshRequest)

}
