/*
 * Binds the other-app row. For a TopupDisplayItem.OtherAppItem it only sets the row's click to run
 * the item's listener and shows nothing else from the item. Any other item type is ignored.
 */
package kz.dorvovik.topup.presentation.adapters

import android.view.View
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.topup.presentation.databinding.RecyclerItemOtherBinding
import kz.dorvovik.topup.presentation.widget.TopupDisplayItem

internal class OtherItemViewHolder(containerView: View)
    : DisplayViewHolder(containerView) {

    private val binding = RecyclerItemOtherBinding.bind(itemView)

    override fun bind(item: Any, position: Int) {
        if (item !is TopupDisplayItem.OtherAppItem) {
            return
        }
        binding.root.setSafeOnClickListener {
            item.listener.invoke()
        }
    }
}
