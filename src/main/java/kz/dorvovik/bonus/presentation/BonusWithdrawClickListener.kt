/*
 * Closes the withdraw bottom dialog on click; type 0 only dismisses it, and any other type first
 * confirms the withdrawal through the dialog's view model.
 */
package kz.dorvovik.bonus.presentation

import android.view.View

class BonusWithdrawClickListener(
    private val dialog: BonusWithdrawBottomDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.viewModel.confirmWithdraw()
                dialog.dismiss()
            }
        }
    }
}
