/*
 * Implements the repository by passing each call straight to GooglePayDataStore and returning its
 * flow unchanged. This class does no mapping, caching or error handling.
 */
package kz.dorvovik.google_pay.enums.data.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.google_pay.enums.data.network.model.GooglePayRequest
import kz.dorvovik.google_pay.enums.data.store.GooglePayDataStore

class GooglePayRepositoryImpl(
    private val dataStore: GooglePayDataStore
): GooglePayRepository {
    override fun getGooglePayToken(cardUid: String, request: GooglePayRequest): Flow<*> {
        return dataStore.getGooglePayToken(cardUid, request)
    }

    override fun getAllTokens(cardUid: String): Flow<*> {
        // Maps to the store's getUsersTokens.
        return dataStore.getUsersTokens(cardUid)
    }

}
