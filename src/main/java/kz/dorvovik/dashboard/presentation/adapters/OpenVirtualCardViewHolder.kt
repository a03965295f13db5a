/*
 * Binds the offer to open a virtual card. Pressing its button hands the item's Uri to the item's
 * own callback.
 */
package kz.dorvovik.dashboard.presentation.adapters

import android.net.Uri
import android.view.View

import kz.dorvovik.dashboard.presentation.databinding.ItemOpenVirtualCardBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class OpenVirtualCardViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemOpenVirtualCardBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item !is OpenVirtualCard) return

        binding.apply {
            // Set on every bind, so a recycled holder passes the Uri of the item it currently
            // shows.
            button.setOnClickListener {
                item.onArrangeClick.invoke(item.uri)
            }
        }
    }

    data class OpenVirtualCard(
        val uri: Uri,
        val onArrangeClick: (Uri) -> Unit
    ) : DisplayItem()
}
