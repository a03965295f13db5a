/*
 * OTP screen for confirming a card limit change, backed by a SetLimitViewModel shared with the
 * host activity through Koin's sharedViewModel. Each OTP attempt goes to confirmOtp, and either a
 * success or an error state closes this screen.
 */
package kz.dorvovik.limits.presentation.fragments

import kz.dorvovik.R
import kz.dorvovik.limits.presentation.viewmodel.SetLimitViewModel
import kz.dorvovik.limits.presentation.viewmodel.state.SetLimitVS
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.presentation.platform.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SetLimitOtpFragment : OtpFragment() {
    private val _viewModel by sharedViewModel<SetLimitViewModel>()

    override val viewModel: BaseViewModel get() = _viewModel

    override fun observeViewModel() {
        _viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is SetLimitVS.ConfirmSetLimitSuccess,
                SetLimitVS.ConfirmSetLimitError -> {
                    hideLoading()
                    // Both outcomes pop back to setLimitFragment without removing it, so the limit
                    // screen stays on top.
                    navController?.popBackStack(R.id.setLimitFragment, false)
                }
                else -> observeBaseViewState(it)
            }
        }
    }

    override fun onOtpAttempt(otp: String) {
        super.onOtpAttempt(otp)

        _viewModel.confirmOtp(otp)
    }

    /**
     * Starting the ticker here calls setCardLimit again on the shared view model.
     */
    override fun startTicker() {
        _viewModel.setCardLimit()
    }
}
