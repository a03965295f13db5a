/*
 * Binds a header row of the topup list by putting the header item's title into the row's text
 * view.
 */
package kz.dorvovik.topup.presentation.adapters

import android.view.View
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.topup.presentation.databinding.RecyclerItemHeaderBinding
import kz.dorvovik.topup.presentation.widget.TopupDisplayItem

internal class TopupHeaderViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = RecyclerItemHeaderBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        (item as? TopupDisplayItem.Header)?.let {
            binding.textView.setText(it.title)
        }
    }
}
