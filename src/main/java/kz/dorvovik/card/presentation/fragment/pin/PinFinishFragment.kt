/*
 * Shows the result screen of a PIN operation. Its title, text, icon and buttons depend on the
 * success and limitExceed navigation arguments. It shares CardPinViewModel with the other PIN
 * screens and reports user choices to it as PinVS states: ValidatePin to try again and
 * ReturnToCard on back. Leaving the flow means navigating to the URI that ActionParser builds from
 * a "CARD" Action.
 */
package kz.dorvovik.card.presentation.fragment.pin

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.card.presentation.R
import kz.dorvovik.card.presentation.databinding.FragmentPinFinishBinding
import kz.dorvovik.card.presentation.viewmodel.CardPinViewModel
import kz.dorvovik.card.presentation.viewmodel.state.PinVS
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PinFinishFragment :
    BaseNavigationFragment(R.layout.fragment_pin_finish) {

    private val binding: FragmentPinFinishBinding by viewBinding()

    override val viewModel: CardPinViewModel by sharedViewModel()

    private val navArgs: PinFinishFragmentArgs by navArgs()

    /**
     * Back always navigates to the card destination and then posts ReturnToCard to the shared view
     * model, whatever the outcome, so the other PIN screens can react to leaving the flow.
     */
    override val onBackPressedOverrideCallback: (() -> Unit) = {
        navController?.navigate(
            ActionParser.parseNavigationUri(Action("CARD", null))
        )
        viewModel.postViewState(PinVS.ReturnToCard)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            button.setOnClickListener {
                // On success the main button leaves the flow. On failure it asks the shared view
                // model to validate the PIN again, which is the same thing the secondary button
                // does.
                if (navArgs.success) {
                    navController?.navigate(
                        ActionParser.parseNavigationUri(Action("CARD", null))
                    )
                } else {
                    viewModel.postViewState(PinVS.ValidatePin)
                }
            }
            secondaryButton.setOnClickListener {
                viewModel.postViewState(PinVS.ValidatePin)
            }

            with(navArgs) {
                with(binding) {
                    // Success keeps the layout's own texts and icon, and only failure changes
                    // them. For example, success=false and limitExceed=true shows the limit
                    // message, hides the body text and leaves secondaryButton as the layout sets
                    // it.
                    if (!success) {
                        if (limitExceed) {
                            title.text = getString(R.string.all_attempt_limit_error_message)
                            text.visibility = View.GONE
                        } else {
                            title.text = getString(R.string.all_dont_mind_error_message)
                            text.text = getString(R.string.all_invalid_pin_message)
                            // The extra retry button is shown only when attempts are not used up.
                            secondaryButton.visibility = View.VISIBLE
                        }
                        circle.loadIconFromResource(R.drawable.ic_card_checkcircle_error, false)
                    }
                }
            }
        }
    }
}
