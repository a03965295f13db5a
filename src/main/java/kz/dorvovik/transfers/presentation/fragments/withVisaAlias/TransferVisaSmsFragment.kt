/*
 * Runs the SMS code step of a transfer on top of the generic OTP screen. It reads the transfer
 * details from navigation arguments and talks to a view model shared with the host activity. Each
 * ticker start asks that view model to create the transfer, and each code attempt asks it to
 * confirm the transfer. Results come back through the view model's viewState, which this screen
 * turns into navigation to the finish screen, a cleared input, or a toast.
 */
package kz.dorvovik.transfers.presentation.fragments.withVisaAlias

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.presentation.extensions.showToast
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.transfers.R
import kz.dorvovik.transfers.presentation.viewmodel.VisaTransferViewModel
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.TransferViewState
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.VisaTransferViewState
import kz.dorvovik.visaAliasApi.network.model.VisaTransferMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TransferVisaSmsFragment: OtpFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments in that activity
     * get the same instance and its viewState.
     */
    private val visaTransferViewModel: VisaTransferViewModel by sharedViewModel()

    private val navArgs: TransferVisaSmsFragmentArgs by navArgs()

    /**
     * Each argument below is read lazily on first use, so it resolves only once the fragment's
     * arguments are attached, and then is cached.
     */
    private val transferMode by lazy {
        navArgs.modelTransfer
    }

    private val cardUid by lazy {
        navArgs.cardUID
    }

    private val transferId by lazy {
        navArgs.transferID
    }

    /**
     * The amount can be null, so startTicker and onOtpAttempt both check it before converting it
     * to BigDecimal.
     */
    private val amount by lazy {
        transferMode.amount
    }

    private val amountFormatted by lazy {
        transferMode.amountFormatted
    }

    private val phoneNumber by lazy {
        navArgs.phoneNumber
    }

    private val comment by lazy {
        navArgs.comment
    }

    /**
     * Pops through the NavController when there is one, and falls back to the parent
     * FragmentManager only when navController is null.
     */
    private val onBackPressedCallback: (() -> Unit)? = {
        navController?.popBackStack() ?: parentFragmentManager.popBackStack()
    }

    /**
     * Observing with viewLifecycleOwner ties delivery to the fragment's view, so no updates reach
     * a destroyed view.
     */
    override fun observeViewModel() = with(visaTransferViewModel.viewState) {
        observe(viewLifecycleOwner, Observer { viewState ->
            when (viewState) {
                is TransferViewState.ConfirmPaymentSuccess -> {
                    sendAnalyticsEvent(R.string.confirm_transfer)
                    hideLoading()

                    // The finish screen gets the display-formatted amount rather than the raw one,
                    // and its result flag stays at the default true.
                    navController?.navigate(
                        TransferVisaSmsFragmentDirections.actionTransferVisaSmsFragmentToTransferFinishFragment(
                            sum = amountFormatted, phone = phoneNumber
                        )
                    )
                }

                is TransferViewState.ResendOTP -> {
                    hideLoading()
                }

                is TransferViewState.IncorrectOTP -> {
                    sendAnalyticsEvent(R.string.enter_incorrect_code)
                    // The rejected code is wiped so the user can type a fresh one before the toast
                    // asks them to try again.
                    clearOtpInput()
                    hideLoading()
                    showToast(getString(R.string.try_again))
                }

                is VisaTransferViewState.VisaAliasCreateTransferFail -> {
                    showToast(getString(R.string.something_went_wrong))
                }

                else -> observeBaseViewState(viewState)
            }
        })
    }

    /**
     * Hands the base OTP screen the failure limit carried by the transfer mode; it may be null.
     */
    override fun getMaxFail(): Int? {
        return transferMode.maxFail
    }

    /**
     * Each start of the countdown also requests transfer creation with isResendOtp set. With a
     * null amount no request is sent and an error message is shown instead.
     */
    override fun startTicker() {
        super.startTicker()
        // Without an amount the transfer cannot be created
        amount?.let {
            visaTransferViewModel.createTransfer(
                senderId = transferId,
                recipientId = cardUid,
                amount = it.toBigDecimal(),
                phone = comment,
                isResendOtp = true
            )
        } ?: showMessage(getString(R.string.something_went_wrong))
    }

    override fun onOtpAttempt(otp: String) {
        super.onOtpAttempt(otp)
        // The outcome returns asynchronously through viewState as ConfirmPaymentSuccess or
        // IncorrectOTP, handled in observeViewModel. A null amount is passed through as null.
        visaTransferViewModel.confirmTransfer(
            transferId = transferId, otp = otp, phone = phoneNumber,
            amount = amount?.let { amount ->
                amount.toBigDecimal()
            }
        )
    }

    /**
     * Exposes the shared instance to the base fragment, so base handling works on the same view
     * model this screen observes.
     */
    override val viewModel: BaseViewModel? get() = visaTransferViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showToolbar()
        hideToolbarTitle()
    }

    /**
     * Supplies the pop-back handler above to the base class's back-press handling.
     */
    override val onBackPressedOverrideCallback: (() -> Unit)? get() = onBackPressedCallback
}
