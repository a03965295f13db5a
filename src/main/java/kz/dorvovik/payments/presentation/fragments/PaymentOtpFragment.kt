/*
 * Runs the payment step of the one-time-code screen. It reuses OtpFragment's timer and input
 * handling, sends code requests and entered codes to the activity-shared PaymentsViewModel, and
 * opens the result screen when the view model emits a confirmation response.
 */
package kz.dorvovik.payments.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.payments.R
import kz.dorvovik.payments.presentation.viewmodel.PaymentsViewModel
import kz.dorvovik.payments.presentation.viewmodel.state.PaymentsVS
import kz.dorvovik.presentation.extensions.observeBackStackResult
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class PaymentOtpFragment : OtpFragment() {

    /**
     * Koin's sharedViewModel takes the instance from the hosting activity, so this is the same
     * view model that other payment screens in that activity use.
     */
    private val paymentsViewModel by sharedViewModel<PaymentsViewModel>()

    override fun startTicker() {
        super.startTicker()
        // A new code is requested each time the base starts its countdown.
        paymentsViewModel.requestOtp()
    }

    override fun onOtpAttempt(otp: String) {
        super.onOtpAttempt(otp)
        // The outcome of the confirmation comes back through state, not a return value.
        paymentsViewModel.confirmOtp(otp)
    }

    override val viewModel: BaseViewModel get() = paymentsViewModel

    override fun observeViewModel() {
        paymentsViewModel.state.observe(viewLifecycleOwner) {
            // Errors only hide the loader and skip observeBaseViewState. Every state other than a
            // confirmation response or an error goes to the base handler.
            when (it) {
                is PaymentsVS.PaymentConfirmResponse -> {
                    hideLoading()
                    // The message is passed as arg_amount_formatted and isSuccessful as
                    // arg_success, the keys PaymentResultFragment reads. If navController is null,
                    // nothing is navigated.
                    navController?.navigate(
                        R.id.action_paymentOtpFragment_to_paymentResultFragment,
                        bundleOf(
                            "arg_amount_formatted" to it.message,
                            "arg_success" to it.isSuccessful
                        )
                    )
                }
                is BaseViewState.Error -> hideLoading()
                else -> observeBaseViewState(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key result_payment is set by the result screen, and only after a successful payment.
        observeBackStackResult(navController, "result_payment")
    }
}
