/*
 * Exposes the repository's detach-balance request as a Flow of OtpResponse, cast from what
 * requestDetachBalance() returns.
 */
package kz.dorvovik.topup.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.otp.data.api.OtpResponse

internal fun TopupViewModel.detachBalanceFlow(): Flow<OtpResponse> =
    requestDetachBalance.repository.requestDetachBalance() as Flow<OtpResponse>
