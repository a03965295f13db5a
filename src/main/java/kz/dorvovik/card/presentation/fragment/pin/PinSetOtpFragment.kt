/*
 * Runs the OTP step of a PIN change on top of the shared OtpFragment. Its view model is a
 * CardPinViewModel that Koin scopes to the activity, so the other PIN screens see the same
 * instance. Every ticker start also asks for the code to be resent. Every OTP attempt is forwarded
 * together with the pin from the navigation arguments. The view model's result states decide how
 * the finish screen opens, each after hiding the loader; any other state falls to the base
 * handling.
 */
package kz.dorvovik.card.presentation.fragment.pin

import androidx.navigation.fragment.navArgs
import kz.dorvovik.card.presentation.viewmodel.CardPinViewModel
import kz.dorvovik.card.presentation.viewmodel.state.PinVS
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PinSetOtpFragment : OtpFragment() {

    private val cardPinViewModel by sharedViewModel<CardPinViewModel>()
    private val args: PinSetOtpFragmentArgs by navArgs()

    override val viewModel get() = cardPinViewModel

    override fun startTicker() {
        super.startTicker()
        cardPinViewModel.onClickResendCode()
    }

    override fun onOtpAttempt(otp: String) {
        super.onOtpAttempt(otp)
        // Reading args.pin throws if the bundle has no non-null "pin", as PinSetOtpFragmentArgs
        // enforces.
        cardPinViewModel.onOtpEntered(otp, args.pin)
    }

    override fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PinVS.PinChangeConfirmSuccess -> {
                    hideLoading()
                    // The arguments are (success, limitExceed): a confirmed change gives (true,
                    // false), an error gives (false, false) and the limit state gives (false,
                    // true).
                    val direction =
                        PinSetOtpFragmentDirections.actionPinSetOtpFragmentToPinFinishFragment(
                            true, false
                        )
                    navController?.navigate(direction)
                }
                is PinVS.PinChangeConfirmError -> {
                    hideLoading()
                    val direction =
                        PinSetOtpFragmentDirections.actionPinSetOtpFragmentToPinFinishFragment(
                            false, false
                        )
                    navController?.navigate(direction)
                }
                is PinVS.LimitExceed -> {
                    hideLoading()
                    val direction =
                        PinSetOtpFragmentDirections.actionPinSetOtpFragmentToPinFinishFragment(
                            false, true
                        )
                    navController?.navigate(direction)
                }
                else -> observeBaseViewState(state)
            }
        }
    }
}
