/*
 * Shows the result screen of a cash-out. On success it puts the sum into the title. On failure it
 * swaps in failure texts and a warning icon. Each outcome logs its own analytics event. Both the
 * main button and the back press navigate through the same action to the main graph, while the
 * repeat button pops the back stack down to the OTP screen.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.databinding.FragmentCashoutFinishBinding

class CashOutFinishFragment : BaseNavigationFragment(R.layout.fragment_cashout_finish) {
    /**
     * CreateMethod.BIND binds the view already inflated from the layout passed to the constructor
     * instead of inflating a new one.
     */
    private val binding by viewBinding<FragmentCashoutFinishBinding>(CreateMethod.BIND)
    /**
     * Resolved lazily on first access, so the bundle keys are checked only when onViewCreated
     * reads args.result, and a missing key throws there.
     */
    private val args by navArgs<CashOutFinishFragmentArgs>()

    /**
     * Back is handled exactly like the main button, rather than popping to the previous
     * destination.
     */
    override val onBackPressedOverrideCallback: () -> Unit = {
        navController?.navigate(
            ActionOnlyNavDirections(R.id.action_cashOutFinishFragment_to_mainGraph)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            button.setSafeOnClickListener {
                navController?.navigate(
                    ActionOnlyNavDirections(R.id.action_cashOutFinishFragment_to_mainGraph)
                )
            }
            repeatButton.setSafeOnClickListener {
                // With inclusive = false, cashOutOtpFragment stays on the stack and only the
                // screens above it are removed; if it is not on the stack, nothing is popped.
                navController?.popBackStack(R.id.cashOutOtpFragment, inclusive = false)
            }
            when (args.result) {
                true -> {
                    sendAnalyticsEvent(R.string.event_info)
                    // The sum is nullable, so a null value is formatted as the text "null".
                    titleText.text = getString(R.string.cashout_result_title, args.sum.toString())
                }

                // Only the failure path replaces the subtitle and icon; on success they keep their
                // layout values.
                false -> {
                    sendAnalyticsEvent(R.string.event_transactions_page_info)
                    subtitleText.text = getString(R.string.transfer_failed_bottom_message)
                    titleText.text = getString(R.string.transfer_failed_title)
                    circle.loadIconFromResource(R.drawable.ic_warning, false)
                }
            }
            // Runs for both outcomes, after the result-specific texts.
            setToolbarTitle(R.string.bottom_tab_transfers)
        }


    }
}
