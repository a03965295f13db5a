/*
 * Implements AuthRepositoryV2 by forwarding every call straight to AuthV2RestDataStore and
 * returning that Flow unchanged, with no caching or mapping. Repository names differ from the data
 * store names they call, so check each pairing below when tracing a request.
 */
package kz.dorvovik.auth.data.impl.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.auth.data.api.network.dto.request.v2.AuthMfaRequest
import kz.dorvovik.auth.data.api.network.dto.request.v2.RefreshRequest
import kz.dorvovik.auth.data.api.repository.AuthRepositoryV2
import kz.dorvovik.auth.data.impl.store.AuthV2RestDataStore

class AuthRepositoryV2Impl(private val authV2RestDataStore: AuthV2RestDataStore) : AuthRepositoryV2 {
    override fun resendOTP(phone: String): Flow<*> {
        return authV2RestDataStore.resendOTP(phone)
    }
    override fun refreshToken(request: RefreshRequest): Flow<*> {
        // refreshToken reaches the store through authRefreshMFA, which takes the same
        // RefreshRequest.
        return authV2RestDataStore.authRefreshMFA(request)
    }
    override fun submitMfa(request: AuthMfaRequest): Flow<*> {
        // submitMfa passes its request unchanged to authRequestMFA.
        return authV2RestDataStore.authRequestMFA(request)
    }
    override fun startAuth(phone: String): Flow<*> {
        // startAuth calls authConfirmMFA and passes only the phone.
        return authV2RestDataStore.authConfirmMFA(phone)
    }
    override fun requestAuth(phone: String, fcmToken: String): Flow<*> {
       // The phone goes first and fcmToken second, matching activateOTP's parameter order.
       return authV2RestDataStore.activateOTP(phone,fcmToken)
    }
    override fun logout(request: RefreshRequest): Flow<*> {
        // logout reuses the RefreshRequest type and goes to logoffMFA.
        return authV2RestDataStore.logoffMFA(request)
    }
    /**
     * confirmAuth calls activatePassword with authUID as the activation id and otp as the password.
     */
    override fun confirmAuth(otp: String, authUID: String): Flow<*> {
        return authV2RestDataStore.activatePassword(authUID, otp)
    }

}
