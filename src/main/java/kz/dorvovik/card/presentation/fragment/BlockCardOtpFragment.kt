/*
 * Runs the OTP step of blocking or unblocking a virtual card through the shared
 * VirtualCardViewModel. Starting the ticker sends the request, and each entered code confirms it.
 * View-state changes then decide whether to report success back, show an error, or hand over to
 * base handling.
 */
package kz.dorvovik.card.presentation.fragment

import kz.dorvovik.card.R
import kz.dorvovik.card.presentation.viewmodel.VirtualCardViewModel
import kz.dorvovik.card.presentation.viewmodel.state.VirtualCardVS
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BlockCardOtpFragment : OtpFragment() {

    override val viewModel: VirtualCardViewModel by sharedViewModel()

    override fun startTicker() {
        super.startTicker()
        viewModel.blockOrUnblockCard()
    }

    override fun onOtpAttempt(otp: String) {
        super.onOtpAttempt(otp)
        viewModel.confirmBlockOrUnblockCard(otp = otp)
    }

    override fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is VirtualCardVS.VirtualCardSuccess -> {
                    sendAnalyticsEvent(stringID = R.xml.analytics_virtual_card_ac_unblock_otp)
                    hideLoading()
                    // The previous screen reads this key to learn that the operation succeeded
                    // before this screen pops.
                    setBackStackResult(
                        navController = navController,
                        key = "result_block_unblock_success"
                    )
                    navController?.navigateUp()
                }
                is VirtualCardVS.VirtualCardBlockSuccess -> {
                    sendAnalyticsEvent(stringID = R.xml.analytics_virtual_card_ac_block_otp)
                    hideLoading()
                }
                is VirtualCardVS.VirtualCardBlockUnblockError -> {
                    hideLoading()
                    showMessage(message = state.message)
                    navController?.navigateUp()
                    // Clears the error state so it is not delivered again when the LiveData is
                    // observed anew.
                    viewModel.viewState.value = null
                }
                else -> {
                    observeBaseViewState(state)
                }
            }
            // Runs after every state, including those passed to base handling.
            hideKeyboard()
        }
    }
}
