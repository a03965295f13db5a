/*
 * Hands binding to the item view itself. bind calls bindCard only when the root view is a
 * VirtualCardWidget and the item is its VirtualCard model; any other pairing leaves the view
 * unchanged.
 */
package kz.dorvovik.dashboard.presentation.adapters

import android.view.View
import kz.dorvovik.card.presentation.widget.VirtualCardWidget
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

internal class VirtualCardViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    override fun bind(item: Any, position: Int) {
        val widget = itemView
        if (widget is VirtualCardWidget && item is VirtualCardWidget.VirtualCard) {
            widget.bindCard(item)
        }
    }
}
