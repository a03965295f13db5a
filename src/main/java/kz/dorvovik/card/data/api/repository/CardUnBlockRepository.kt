/*
 * Describes card unblocking as two Flow calls: requestUnblock emits the OTP response, and
 * confirmUnblock sends the confirmation and emits the updated card.
 */
package kz.dorvovik.card.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.common.impl.model.dashboard.DashboardCard
import kz.dorvovik.otp.data.api.OtpResponse

interface CardUnBlockRepository {
    fun requestUnblock(cardUid: String): Flow<OtpResponse>
    fun confirmUnblock(cardUid: String, request: ConfirmRequest): Flow<DashboardCard>
}
