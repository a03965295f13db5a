/*
 * Binds a detail row by putting a DetailedItem's icon resource, title and description into its
 * layout; items of any other type leave the view unchanged.
 */
package kz.dorvovik.attachbalance.presentation.adapters

import android.view.View

import kz.dorvovik.attachbalance.presentation.databinding.RecyclerItemDetailedBinding
import kz.dorvovik.attachbalance.presentation.widget.DetailedDisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class DetailedViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    val binding: RecyclerItemDetailedBinding =
        RecyclerItemDetailedBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        when (item) {
            is DetailedDisplayItem.DetailedItem -> {
                with(binding) {
                    // setImageResource takes a drawable resource id, so the icon must be one.
                    icon.setImageResource(item.icon)
                    title.setText(item.title)
                    textView.setText(item.description)
                }
            }
        }
    }

}
