/*
 * Declares the version-two authentication operations, which start or request auth by phone,
 * confirm or submit factors, resend an OTP, refresh and log out. Each returns an untyped Flow, so
 * callers check emitted types themselves.
 */
package kz.dorvovik.auth.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.auth.data.api.network.dto.request.v2.AuthMfaRequest
import kz.dorvovik.auth.data.api.network.dto.request.v2.RefreshRequest

interface AuthRepositoryV2 {

    fun resendOTP(phone: String): Flow<*>

    fun refreshToken(request: RefreshRequest): Flow<*>

    fun submitMfa(request: AuthMfaRequest): Flow<*>

    fun startAuth(phone: String): Flow<*>

    fun requestAuth(phone: String, fcmToken: String): Flow<*>

    fun logout(request: RefreshRequest): Flow<*>

    fun confirmAuth(otp: String, authUID: String): Flow<*>

}
