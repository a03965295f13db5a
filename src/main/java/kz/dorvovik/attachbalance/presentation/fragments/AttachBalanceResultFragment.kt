/*
 * Shows the success screen after a balance is attached or detached. Title and message come from
 * the mode, and the button label comes from the page the flow started from. Tapping the button
 * sets the "result_attach_mobile" back-stack result and pops back. The OTP screen sets and
 * observes the same key.
 */
package kz.dorvovik.attachbalance.presentation.fragments

import android.os.Bundle
import android.view.View
import kz.dorvovik.attachbalance.R
import kz.dorvovik.presentation.base.BaseProgressResultFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener

class AttachBalanceResultFragment : BaseProgressResultFragment() {
    private val argPageFrom: String by lazy {
        arguments?.getString("arg_page_from")
            ?: "page_from_settings"
    }

    // Without arguments the fragment works in attach mode
    private val isAttachMode: Boolean by lazy {
        // As on the OTP screen, arguments that are present without "otp_mode_attach" select the
        // detach texts.
        arguments?.let { it.getString("arg_otp_mode") == "otp_mode_attach" } ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Issue-card and dashboard share the card label; any other page value leaves the
            // button text unchanged.
            when (argPageFrom) {
                "page_from_issue_card" -> {
                    button.text = getString(R.string.card_go_to_card)
                }

                "page_from_settings" -> {
                    button.text = getString(R.string.attach_mobile_end_success_action)
                }

                "page_from_dashboard" -> {
                    button.text = getString(R.string.card_go_to_card)
                }
            }
            button.setSafeOnClickListener {
                // The result is set before popping so the previous destination can read it once it
                // is shown again.
                setBackStackResult(
                    navController = navController,
                    key = "result_attach_mobile"
                )
                navController?.popBackStack()
            }
            showStatusResult()
            titleView.text = if (isAttachMode) getString(R.string.attach_mobile_end_success_title)
            else getString(R.string.detach_success_title)
            messageView.text = if (isAttachMode) getString(R.string.attach_mobile_end_success_message)
            else getString(R.string.detach_success_desc)
        }
    }
}
