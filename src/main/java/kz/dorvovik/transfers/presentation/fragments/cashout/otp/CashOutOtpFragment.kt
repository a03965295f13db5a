/*
 * Handles the one-time-code step of a cash-out to a card. The navigation arguments supply the
 * amount, card, transaction id, recipient and transfer type. Each code entry is sent to the shared
 * view model for confirmation, and the view model's state decides where to go next. Every restart
 * of the countdown also asks for a new code. Confirmed and failed results lead to the same finish
 * screen and differ only in the amount and success flag passed to it.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout.otp

import androidx.navigation.fragment.navArgs
import java.math.BigDecimal
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.viewmodel.CashOutOnCardViewModel
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.CashOutViewState
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.TransferViewState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CashOutOtpFragment : OtpFragment() {

    private val args: CashOutOtpFragmentArgs by navArgs()
    private val amount by lazy { args.amount }
    private val cardNumber by lazy { args.cardNumber }
    private val transactionId by lazy { args.transactionId }
    private val recipientName by lazy { args.recipientName }
    private val transferType by lazy { args.transferType }

    override val viewModel by sharedViewModel<CashOutOnCardViewModel>()

    /**
     * Prefers the navigation controller; when it is null, the fragment manager's back stack is
     * popped instead.
     */
    override val onBackPressedOverrideCallback: () -> Unit = {
        navController?.navigateUp() ?: parentFragmentManager.popBackStack()
    }

    override fun startTicker() {
        super.startTicker()
        // A fresh code is requested on every countdown restart. The amount is converted to
        // BigDecimal here, while confirmTransfer receives it as it is.
        viewModel.resendOtp(incomingType = transferType, amount = BigDecimal(amount))
    }

    /**
     * The base class handles the attempt first. The code then goes to confirmTransfer with the
     * transaction id converted to BigDecimal and the remaining arguments.
     */
    override fun onOtpAttempt(otp: String) {
        super.onOtpAttempt(otp)
        viewModel.confirmTransfer(
            transactionId.toBigDecimal(),
            otp,
            cardNumber,
            amount,
            recipientName
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with the view lifecycle, so updates stop when the view is destroyed. A resend
        // state only clears loading, and unknown states go to the base handler.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CashOutViewState.CashOutRequestConfirmed -> {
                    sendAnalyticsEvent(stringID = R.string.completed)
                    hideLoading()
                    // The finish screen gets the confirmed amount from the state, together with a
                    // success flag of true.
                    navController?.navigate(CashOutOtpFragmentDirections.actionCashOutOtpFragmentToCashOutFinishFragment(state.amount, true))
                }
                is CashOutViewState.CashOutRequestFailed -> {
                    sendAnalyticsEvent(stringID = R.string.payment_error)
                    hideLoading()
                    // On failure there is no amount to show, so null and false are passed.
                    navController?.navigate(CashOutOtpFragmentDirections.actionCashOutOtpFragmentToCashOutFinishFragment(null, false))
                }
                is TransferViewState.ResendOTP -> hideLoading()
                else -> observeBaseViewState(state)
            }
        }
    }
}
