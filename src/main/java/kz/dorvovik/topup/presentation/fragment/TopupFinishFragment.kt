/*
 * Shows the result screen after a card top-up and picks an error, pending or success layout from
 * the navigation arguments. It shares TopupViewModel with the other top-up screens through
 * sharedViewModel. It passes every state except GetCardsSuccess to the base handling. The main
 * button and back navigation both go through one callback, which refreshes the view model and
 * deep-links to the main screen.
 */
package kz.dorvovik.topup.presentation.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.databinding.FragmentFinishTopupBinding
import kz.dorvovik.topup.presentation.viewmodel.TopupViewModel
import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class TopupFinishFragment :
    BaseNavigationFragment(R.layout.fragment_finish_topup) {

    override val viewModel: TopupViewModel by sharedViewModel()

    private val binding: FragmentFinishTopupBinding by viewBinding(CreateMethod.BIND)

    private val navArgs: TopupFinishFragmentArgs by navArgs()

    override fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) {
            // GetCardsSuccess is ignored here; every other state goes to the base handling.
            when (it) {
                is TopupVS.GetCardsSuccess -> { /* Do nothing */ }
                else -> observeBaseViewState(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each branch below sets this listener again, so in all three cases this first binding is
        // replaced.
        binding.button.setOnClickListener { onBackPressedOverrideCallback?.invoke() }

        // Error is checked before processing, so a non-empty error always wins. With the default
        // "PaymentFailure", the pending layout never shows even when processing is true.
        if (navArgs.error.isNotEmpty()) {
            binding.messageText.text = getString(R.string.lbl_sim_registration_action_payment_error)
            binding.titleText.text = getString(R.string.lbl_control)

            binding.circle.hide()
            binding.errorIcon.show()
            binding.button.show()
            binding.secondBtn.show()

            binding.button.text = getString(R.string.lbl_retry)
            binding.secondBtn.text = getString(R.string.lbl_support)

            binding.button.setOnClickListener { onBackPressedOverrideCallback?.invoke() }
            binding.secondBtn.setOnClickListener {
                // This navigates by deep-link URI, so support_url must match a deep link in the
                // navigation graph, or navigate throws.
                navController?.navigate(
                    Uri.parse(getString(R.string.support_url))
                )
            }
        } else if (navArgs.processing) {
            binding.messageText.text = getString(R.string.lbl_errors_processing_payment)
            binding.titleText.text = getString(R.string.lbl_errors_payment_pending)

            binding.circle.show()
            binding.errorIcon.hide()
            binding.button.show()
            binding.secondBtn.hide()

            binding.button.setOnClickListener { onBackPressedOverrideCallback?.invoke() }
            binding.button.text = getText(R.string.topup_done)
        } else {
            // The amount goes into the title as a plain integer string; for example, 500 becomes
            // "500".
            binding.titleText.text =
                getString(R.string.fragment_topup_card_final_title, navArgs.amount.toString())

            binding.circle.show()
            binding.errorIcon.hide()
            binding.button.show()
            binding.secondBtn.hide()

            binding.button.setOnClickListener { onBackPressedOverrideCallback?.invoke() }
            binding.button.text = getText(R.string.topup_done)
        }

        setToolbarTitle(R.string.lbl_top_up_account)
    }

    /**
     * One exit path serves the buttons and the back press: it refreshes the shared view model
     * state first, then navigates through the main deep link.
     */
    override val onBackPressedOverrideCallback: (() -> Unit)? = {
        viewModel.refresh()
        navController?.navigate(Uri.parse(getString(R.string.deepLink_MAIN)))
    }
}
