/*
 * Declares the card-limit operations, each keyed by a card identifier and returning a Flow:
 * reading limits, a limit call yielding an OtpResponse, and a confirmation returning limits.
 */
package kz.dorvovik.limits.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.limits.api.network.dto.GetCardLimitsResponse
import kz.dorvovik.limits.api.network.dto.SetCardLimitConfirmRequest
import kz.dorvovik.otp.data.api.OtpResponse

interface LimitRepository {
    fun setCardLimitConfirm(cardUid: String, request: SetCardLimitConfirmRequest): Flow<GetCardLimitsResponse>
    fun setCardLimit(cardUid: String): Flow<OtpResponse>
    fun getCardLimits(cardUid: String): Flow<GetCardLimitsResponse>
}
