/*
 * Implements LimitRepository by passing every call, arguments unchanged, to LimitRestDataStore and
 * returning its Flow as is, so this layer adds no mapping, caching or error handling.
 */
package kz.dorvovik.limits.impl.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.limits.api.network.dto.GetCardLimitsResponse
import kz.dorvovik.limits.api.network.dto.SetCardLimitConfirmRequest
import kz.dorvovik.limits.api.repository.LimitRepository
import kz.dorvovik.limits.impl.store.LimitRestDataStore
import kz.dorvovik.otp.data.api.OtpResponse

class LimitRepositoryImpl(
    private val dataStore: LimitRestDataStore
) : LimitRepository {

    /**
     * Nothing is sent here; the data store's flow makes the request only when collected, once per
     * collection.
     */
    override fun setCardLimitConfirm(cardUid: String, request: SetCardLimitConfirmRequest): Flow<GetCardLimitsResponse> =
        dataStore.setCardLimitConfirm(cardUid, request)

    override fun setCardLimit(cardUid: String): Flow<OtpResponse> =
        dataStore.setCardLimit(cardUid)

    override fun getCardLimits(cardUid: String): Flow<GetCardLimitsResponse> =
        dataStore.getCardLimits(cardUid)
}
