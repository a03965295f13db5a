/*
 * Confirms one payment's OTP: it shows loading, sends the code off the main thread, and on any
 * exception logs it and posts a failed confirmation.
 */
package kz.dorvovik.payments.presentation.viewmodel

import kz.dorvovik.payments.presentation.viewmodel.state.PaymentsVS
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState
import timber.log.Timber

internal class ConfirmOtpBlock(
    private val viewModel: PaymentsViewModel,
    private val paymentId: Long,
    private val otp: String,
) {
    suspend operator fun invoke() {
        viewModel.state.value = BaseViewState.Loading
        try {
            runOnIo {
                viewModel.confirmOtpRequest(paymentId, otp)
            }
        } catch (e: Exception) {
            Timber.e(e)
            runOnUi {
                // The message is the formatted amount of the payment that CreatePaymentBlock
                // stored, or an empty string when none is stored.
                viewModel.state.value = PaymentsVS.PaymentConfirmResponse(
                    message = viewModel.createdPayment?.amount?.value?.formatted.orEmpty(),
                    isSuccessful = false
                )
            }
        }
    }
}
