/*
 * Runs the SMS code step of a transfer. It reads amount, account, transaction id and phone from
 * the navigation arguments, asks the shared TransfersViewModel to resend a code whenever the
 * ticker starts, and sends each entered code together with those values. It then reacts to
 * view-model states: a wrong code clears the input, a successful confirmation opens the finish
 * screen, and any other state goes to the base handler.
 */
package kz.dorvovik.transfers.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import java.math.BigDecimal
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.viewmodel.TransfersViewModel
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.TransferViewState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TransferSmsFragment: OtpFragment() {

    /**
     * sharedViewModel takes the instance from the activity, so transfer state is shared with the
     * other fragments of that activity.
     */
    override val viewModel: TransfersViewModel by sharedViewModel()

    private val navArgs by navArgs<TransferSmsFragmentArgs>()

    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction.
     */
    private val amount by lazy { navArgs.amount }

    private val account by lazy { navArgs.account }

    private val transactionId by lazy { navArgs.transactionId }

    private val phoneNumber by lazy { navArgs.phoneNumber }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showToolbar()
        hideToolbarTitle()
    }

    /**
     * The back press goes through the NavController when there is one and falls back to popping
     * the fragment back stack only when navController is null.
     */
    override val onBackPressedOverrideCallback: () -> Unit = { navController?.navigateUp() ?: parentFragmentManager.popBackStack() }

    override fun startTicker() {
        super.startTicker()
        // Every ticker start re-requests a code for the same account and amount, after the base
        // ticker logic runs.
        viewModel.resendOTP(account, BigDecimal.valueOf(amount.toLong()))
    }

    override fun onOtpAttempt(otp: String) {
        super.onOtpAttempt(otp)
        // The id and amount pass through toLong before becoming BigDecimal values.
        viewModel.confirmPayment(otp, BigDecimal.valueOf(transactionId.toLong()), BigDecimal.valueOf(amount.toLong()), phoneNumber)
    }

    override fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when(viewState) {
                is TransferViewState.IncorrectOTP -> {
                    sendAnalyticsEvent(R.string.transfer_otp_failure)
                    clearOtpInput()
                    hideLoading()
                }
                is TransferViewState.ConfirmPaymentSuccess -> {
                    sendAnalyticsEvent(R.string.transfer_otp_success)
                    hideLoading()
                    // The finish screen gets the amount from the success state, not the navigation
                    // argument.
                    navController?.navigate(
                        TransferSmsFragmentDirections.actionTransferSmsFragmentToTransferFinishFragment(
                            sum = viewState.amount.toString(),
                            phone = phoneNumber
                        )
                    )
                }
                is TransferViewState.ResendOTP -> {
                    hideLoading()
                }
                else -> observeBaseViewState(viewState)
            }
        }
    }
}
