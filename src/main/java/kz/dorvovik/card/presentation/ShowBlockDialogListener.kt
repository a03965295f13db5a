package kz.dorvovik.card.presentation

import kz.dorvovik.presentation.widget.RoundedDialog

/** Forwards a dialog button click to [onButtonClick], ignoring the button position. */
class ShowBlockDialogListener(
    private val onButtonClick: (buttonData: RoundedDialog.Companion.ButtonData) -> Unit
): ((RoundedDialog.Companion.ButtonData, Int) -> Unit) {
    /**
     * Implements the (ButtonData, Int) function type, so an instance can be passed wherever that
     * lambda type is expected.
     */
    override fun invoke(data: RoundedDialog.Companion.ButtonData, position: Int): Unit {
        onButtonClick(data)
    }
}
