/*
 * Wraps two token calls on the API client in cold flows that each emit one result. Nothing runs
 * until a collector starts, and each new collection makes the call again.
 */
package kz.dorvovik.google_pay.enums.data.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kz.dorvovik.google_pay.enums.data.network.api.GooglePayApiClient
import kz.dorvovik.google_pay.enums.data.network.model.GooglePayRequest
import kz.dorvovik.google_pay.enums.data.network.model.GooglePayResponse
import kz.dorvovik.google_pay.enums.data.network.model.GooglePayTokenResponse

class GooglePayDataStore(private val apiClient: GooglePayApiClient) {
    fun getGooglePayToken(
        userId: String,
        googlePayRequest: GooglePayRequest
    ): Flow<GooglePayResponse?> {
        // Any exception thrown by the call reaches the collector, so a failed call emits nothing.
        return flow {
            val result = apiClient.apiClient.getGooglePayToken(userId, googlePayRequest)
            emit(result)
        }
    }

    fun getUsersTokens(userId: String): Flow<List<GooglePayTokenResponse?>> {
        return flow {
            // The status and provider arguments are fixed strings, so only the user ID varies
            // between calls.
            val result = apiClient.apiClient.getAllTokens(userId, "ACTIVE", "GOOGLE")
            emit(result)
        }
    }
}
