/*
 * Runs the OTP step for attaching or detaching a balance by plugging into the ticker and
 * code-entry hooks of OtpFragment. The mode read from the arguments decides which request is sent
 * when the ticker starts and which confirm call receives an entered code. The view model is shared
 * through Koin, and its state drives the screen. On a confirmed attach, the fragment sets the
 * "result_attach_mobile" back-stack result, opens the result screen with the origin page and mode,
 * and clears the state.
 */
package kz.dorvovik.attachbalance.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import kz.dorvovik.attachbalance.R
import kz.dorvovik.attachbalance.presentation.viewmodel.AttachBalanceVS
import kz.dorvovik.attachbalance.presentation.viewmodel.AttachBalanceViewModel
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.presentation.extensions.observeBackStackResult
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AttachBalanceOtpFragment :
    OtpFragment() {
    override val viewModel: AttachBalanceViewModel by sharedViewModel()

    /**
     * Used only to forward the origin page to the result screen, so a missing value still yields a
     * valid page key.
     */
    private val argPageFrom: String by lazy {
        arguments?.getString("arg_page_from")
            ?: "page_from_settings"
    }

    // Without arguments the fragment works in attach mode
    private val isAttachMode: Boolean by lazy {
        // Only null arguments mean attach; a bundle without "arg_otp_mode" gives getString null,
        // which is not "otp_mode_attach", so the screen runs in detach mode.
        arguments?.let { it.getString("arg_otp_mode") == "otp_mode_attach" } ?: true
    }

    override fun startTicker() {
        super.startTicker()
        // The mode-specific request is sent after the base ticker has started.
        if (isAttachMode) viewModel.requestAttachBalance() else viewModel.requestDetachBalance()
    }

    override fun onOtpAttempt(otp: String) {
        super.onOtpAttempt(otp)
        // Base handling of the attempt runs first, then the code goes to the confirm call for the
        // current mode.
        if (isAttachMode) viewModel.confirmAttachBalance(otp) else viewModel.confirmDetachBalance(otp)
    }

    override fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AttachBalanceVS.ConfirmAttachBalanceSuccess -> {
                    hideLoading()
                    setBackStackResult(navController, "result_attach_mobile")
                    // The mode string is forwarded exactly as received, including null when the
                    // key is absent.
                    navController?.navigate(R.id.attachBalanceResultFragment,
                        bundleOf("arg_page_from" to argPageFrom,
                                 "arg_otp_mode" to arguments?.getString("arg_otp_mode"),
                        ))
                    // Clearing the shared state stops a later observer of the same view model from
                    // receiving the success again and navigating a second time.
                    viewModel.state.value = null
                }

                is AttachBalanceVS.RequestAttachBalanceSuccess, is AttachBalanceVS.RequestDetachBalanceSuccess -> {
                    hideLoading()
                }

                else -> observeBaseViewState(state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens under the same key that this screen and the result screen set.
        observeBackStackResult(navController,
                               "result_attach_mobile",
                               )
    }
}
