/*
 * Wraps each limit endpoint in a cold flow that makes one client call and emits its single result
 * when collected.
 */
package kz.dorvovik.limits.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.limits.api.network.dto.GetCardLimitsResponse
import kz.dorvovik.limits.api.network.dto.SetCardLimitConfirmRequest
import kz.dorvovik.limits.impl.network.LimitApiClient
import kz.dorvovik.otp.data.api.OtpResponse

class LimitRestDataStore(
    val apiClient: LimitApiClient
) {

    /**
     * Each collection repeats the call; an exception thrown by it ends the flow and reaches the
     * collector, and no retry or fallback happens here.
     */
    fun getCardLimits(cardUid: String): Flow<GetCardLimitsResponse> =  flow {
        emit(apiClient.apiClient.getCardLimits(cardUid))
    }

    fun setCardLimit(cardUid: String): Flow<OtpResponse> = flow {
        emit(apiClient.apiClient.setCardLimit(cardUid))
    }

    fun setCardLimitConfirm(cardUid: String, request: SetCardLimitConfirmRequest): Flow<GetCardLimitsResponse> = flow {
        emit(apiClient.apiClient.setCardLimitConfirm(cardUid, request))
    }

}
