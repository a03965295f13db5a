/*
 * Creates a payment and then requests an OTP. Loading is shown first, then the field map is built
 * and the interactor's flow is collected off the main thread. Each result it emits is handed to
 * the main thread.
 */
package kz.dorvovik.payments.presentation.viewmodel

import kz.dorvovik.payments.domain.entity.UserFieldEntity
import kz.dorvovik.payments.domain.interactors.CreatePaymentInteractor
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState
import timber.log.Timber

internal class CreatePaymentBlock(
    private val viewModel: PaymentsViewModel,
    private val amount: Long,
    private val fields: List<UserFieldEntity>,
    private val orderId: String,
) {
    suspend operator fun invoke() {
        viewModel.state.value = BaseViewState.Loading
        try {
            runOnIo {
                val formFields = viewModel.buildFieldMap(fields)

                viewModel.createPaymentInteractor
                    .execute(
                        CreatePaymentInteractor.Params(
                            id = amount,
                            fields = formFields,
                            cardUid = orderId
                        )
                    )
                    .collect {
                        runOnUi {
                            // The payment is stored before requestOtp runs, so later steps can
                            // read it, such as the amount in ConfirmOtpBlock's failure message.
                            viewModel.createdPayment = it.payment
                            viewModel.requestOtp()
                        }
                    }
            }
        } catch (e: Exception) {
            Timber.e(e)
            runOnUi {
                // Any exception from building the field map or from the flow ends up here as an
                // error state, and its message may be null.
                viewModel.state.value = BaseViewState.Error(e.message)
            }
        }
    }
}
