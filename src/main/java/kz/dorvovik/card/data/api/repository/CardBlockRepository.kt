/*
 * Describes card blocking as two Flow calls: requestBlock emits the OTP response, and confirmBlock
 * sends the confirmation and emits the updated card.
 */
package kz.dorvovik.card.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.common.impl.model.dashboard.DashboardCard
import kz.dorvovik.otp.data.api.OtpResponse

interface CardBlockRepository {
    fun requestBlock(cardUid: String): Flow<OtpResponse>
    fun confirmBlock(cardUid: String, request: ConfirmRequest): Flow<DashboardCard>
}
