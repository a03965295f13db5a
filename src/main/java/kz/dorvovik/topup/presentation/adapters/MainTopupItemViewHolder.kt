/*
 * Binds one main top-up row from a TopupDisplayItem.MainTopupItem. A click on the row runs the
 * item's listener, and the item's fields supply the background, icon, arrow visibility, header,
 * description and commission.
 */
package kz.dorvovik.topup.presentation.adapters

import android.view.View
import androidx.core.view.isVisible
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.topup.presentation.databinding.RecyclerItemMainTopupBinding
import kz.dorvovik.topup.presentation.widget.TopupDisplayItem

internal class MainTopupItemViewHolder(containerView: View)
    : DisplayViewHolder(containerView) {

    val binding = RecyclerItemMainTopupBinding.bind(itemView)

    override fun bind(item: Any, position: Int) {
        // An item of any other type leaves the row as it was last bound.
        if (item !is TopupDisplayItem.MainTopupItem) {
            return
        }
        with(binding) {
            root.setSafeOnClickListener {
                item.listener.invoke()
            }
            root.setBackgroundResource(item.background)
            arrowIcon.setImageResource(item.iconResource)
            arrow.isVisible = item.isArrowVisible
            amountText.text = item.header
            // A null description or commission hides its view, so a recycled row does not show
            // stale text.
            description.isVisible = item.description != null
            description.text = item.description
            commission.isVisible = item.commission != null
            commission.text = item.commission
        }
    }
}
