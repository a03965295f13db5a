/*
 * Wraps each authentication network call of the client's API in a cold flow, so a request is sent
 * only when its flow is collected, and again on every new collection; errors thrown by a call
 * reach the collector.
 */
package kz.dorvovik.auth.data.impl.store

import kotlinx.coroutines.flow.flow

import kz.dorvovik.auth.data.api.network.dto.request.v2.AuthMfaRequest
import kz.dorvovik.auth.data.api.network.dto.request.v2.ConfirmRequest
import kz.dorvovik.auth.data.api.network.dto.request.v2.RefreshRequest
import kz.dorvovik.auth.data.api.network.dto.request.v2.RequestAuthOTP
import kz.dorvovik.auth.data.api.network.dto.request.v2.RequestPassword
import kz.dorvovik.auth.data.impl.network.AuthApiClientV2

class AuthV2RestDataStore(authApiClient: AuthApiClientV2) {

    /**
     * Read once at construction, so every method uses this same client object.
     */
    val apiClient = authApiClient.apiClient

    fun authConfirmMFA(token: String) = flow {
        emit(apiClient.confirmMfa(ConfirmRequest(token)))
    }

    fun authRefreshMFA(request: RefreshRequest) = flow {
        emit(apiClient.refreshMfa(request))
    }

    fun logoffMFA(request: RefreshRequest) = flow {
        // Any result of this call is dropped; Unit is emitted only after the call returns without
        // throwing.
        apiClient.logoffMfa(request)
        emit(Unit)
    }

    fun authRequestMFA(request: AuthMfaRequest) = flow {
        emit(apiClient.authMfa(request))
    }

    fun activatePassword(token: String, password: String) = flow {
        emit(apiClient.activatePassword(token, RequestPassword(password)))
    }

    fun activateOTP(token: String, code: String) = flow {
        emit(apiClient.activateOTP(token, RequestAuthOTP(code)))
    }

    fun resendOTP(token: String) = flow {
        emit(apiClient.resendOTP(token))
    }
}
