/*
 * Runs OTP entry for a cross-border cash-out, using navigation arguments and a view model that
 * Koin shares at the activity scope. Each start of the ticker asks the view model to resend the
 * code, and each code the user enters is sent for confirmation together with the transaction
 * details. The observed state then decides the next step. A confirmed request opens the finish
 * screen with the confirmed amount, a failed request opens it with a failure flag, and any other
 * state goes to the base handler.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout.otp

import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.math.BigDecimal
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.transfers.R
import kz.dorvovik.transfers.presentation.viewmodel.CrossBorderCashOutViewModel
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.CashOutViewState
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.TransferViewState

class CrossBorderOtpFragment : OtpFragment() {

    override val viewModel: CrossBorderCashOutViewModel by sharedViewModel()

    private val navArgs: CrossBorderOtpFragmentArgs by navArgs()
    /**
     * Each lazy value reads its navigation argument on first use and keeps it after that.
     */
    private val amount by lazy { navArgs.amount }

    private val transactionId by lazy { navArgs.transactionId }
    private val cardNumber by lazy { navArgs.cardNumber }
    private val recipientName by lazy { navArgs.recipientName }
    private val transferType by lazy { navArgs.transferType }

    override val onBackPressedOverrideCallback: () -> Unit = {
        val navController = this.navController
        if (navController != null) {
            navController.popBackStack()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun startTicker() {
        super.startTicker()
        // BigDecimal(String) throws NumberFormatException unless amount is a plain decimal string:
        // "1500.50" parses, but "1 500" with a space fails.
        viewModel.resendOtp(transferType, BigDecimal(amount))
    }

    override fun onOtpAttempt(otp: String) {
        super.onOtpAttempt(otp)
        // The Long transactionId is widened to BigDecimal here, while the amount is passed as the
        // raw string, unlike in the resend call.
        viewModel.confirmTransfer(
            BigDecimal.valueOf(transactionId),
            otp,
            cardNumber,
            amount,
            recipientName
        )
    }

    override fun observeViewModel() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CashOutViewState.CashOutRequestConfirmed -> {
                    sendAnalyticsEvent(R.string.event_analytic_cross_border_confirm_success)
                    hideLoading()
                    // Uses the amount carried by the confirmed state, not the navigation argument,
                    // as the sum shown on the finish screen.
                    val action =
                        CrossBorderOtpFragmentDirections.ActionCrossBorderOtpFragmentToCashOutFinishFragment(
                            sum = state.amount,
                            result = true
                        )
                    navController?.navigate(action)
                }

                is CashOutViewState.CashOutRequestFailed -> {
                    sendAnalyticsEvent(R.string.event_analytic_cross_border_confirm_fail)
                    hideLoading()
                    // On failure the finish screen gets no sum and result is false.
                    val action =
                        CrossBorderOtpFragmentDirections.ActionCrossBorderOtpFragmentToCashOutFinishFragment(
                            sum = null,
                            result = false
                        )
                    navController?.navigate(action)
                }
                is TransferViewState.ResendOTP -> {
                    // A resend result only clears loading, and states not matched here fall
                    // through to observeBaseViewState.
                    hideLoading()
                }
                else -> observeBaseViewState(state)
            }
        }
    }
}
