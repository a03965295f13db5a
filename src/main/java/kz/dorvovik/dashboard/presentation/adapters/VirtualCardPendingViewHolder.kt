/*
 * Shows a fixed "virtual card pending" state in the open-virtual-card row. The item carries no
 * data, so bind only sets the pending text, puts a placeholder image at the start of that text and
 * hides the subtext and the button.
 */
package kz.dorvovik.dashboard.presentation.adapters

import android.view.View
import kz.dorvovik.dashboard.presentation.R
import kz.dorvovik.dashboard.presentation.databinding.ItemOpenVirtualCardBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.getHolderString
import kz.dorvovik.presentation.extensions.hide

internal class VirtualCardPendingViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = ItemOpenVirtualCardBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item !is VirtualCardPending) return

        binding.run {
            textVirtualCard.setText(getHolderString(R.string.dashboard_virtual_card_pending))
            // The placeholder goes only in the start slot; the 0 arguments leave the top, end and
            // bottom slots without a drawable.
            textVirtualCard.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.image_virtual_card_placeholder_top,
                0,
                0,
                0
            )
            // compoundDrawablePadding takes raw pixels, so this gap is 16 px and not
            // density-scaled.
            textVirtualCard.compoundDrawablePadding = 16
            subTextVirtualCard.hide()
            button.hide()
        }
    }

    /**
     * Has no fields and acts only as the type marker that bind checks for.
     */
    class VirtualCardPending : DisplayItem()

}
