/*
 * Handles clicks on the PIN finish screen. RETURN_TO_CARD navigates to the card destination and
 * posts PinVS.ReturnToCard. Any other action value reopens the change-PIN destination with the
 * view model's request token and pin-entry flag, then posts PinVS.NewPinCode. Both paths navigate
 * only when the fragment's navController is non-null, but they post the view state either way.
 */
package kz.dorvovik.card.presentation.fragment.pin

import android.view.View
import kz.dorvovik.card.presentation.viewmodel.state.PinVS
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser

class PinFinishClickListener(
    private val fragment: PinFinishFragment,
    private val action: Int
) : View.OnClickListener {

    companion object {
        const val RETURN_TO_CARD = 0
    }

    override fun onClick(v: View) {
        when (action) {
            RETURN_TO_CARD -> {
                fragment.navController?.let {
                    // The target is parsed from an Action keyed "CARD" with no data, and the
                    // result goes straight to navigate.
                    ActionParser.parseNavigationUri(Action("CARD", null)).let(it::navigate)
                }
                fragment.viewModel.postViewState(PinVS.ReturnToCard)
            }
            // Any other value restarts PIN entry for the same card
            else -> {
                fragment.navController?.let {
                    val requestToken = fragment.viewModel.requestToken
                    val pinEntryActive = fragment.viewModel.pinEntryActive.toString()
                    // pinEntryActive is sent in string form, so true becomes "true" under
                    // arg_card_pin, and the request token goes under arg_card_uid.
                    val data = hashMapOf(
                        "arg_card_uid" to requestToken,
                        "arg_card_pin" to pinEntryActive
                    )
                    ActionParser.parseNavigationUri(Action("CARD_CHANGE_PIN", data))
                        .let(it::navigate)
                }
                val viewModel = fragment.viewModel
                // Re-applies the current card data to the view model
                viewModel.requestToken = viewModel.requestToken
                viewModel.pinEntryActive = viewModel.pinEntryActive
                viewModel.postViewState(PinVS.NewPinCode)
            }
        }
    }
}
