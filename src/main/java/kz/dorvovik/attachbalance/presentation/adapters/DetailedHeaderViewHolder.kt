/*
 * Binds a header row by copying a Header item's title into its layout's title view; items of any
 * other type leave the view unchanged.
 */
package kz.dorvovik.attachbalance.presentation.adapters

import android.view.View

import kz.dorvovik.attachbalance.presentation.databinding.RecyclerItemDetailedHeaderBinding
import kz.dorvovik.attachbalance.presentation.widget.DetailedDisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class DetailedHeaderViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    /**
     * The binding is created once per holder, so rebinding reuses the same views.
     */
    val binding: RecyclerItemDetailedHeaderBinding =
        RecyclerItemDetailedHeaderBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        when (item) {
            is DetailedDisplayItem.Header -> {
                binding.titleView.text = item.title
            }
        }
    }

}
