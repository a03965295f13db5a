package kz.dorvovik.history.presentation.fragment.date_filter

import android.view.View
import kz.dorvovik.history.presentation.databinding.RecyclerItemDateItemBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

/**
 * Shows one date row. It fills the text from a FieldModel and runs that model's callback when the
 * row is tapped.
 */
class DateFilterViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    val binding = RecyclerItemDateItemBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Items of any other type return early, so the row keeps whatever text and listener it had
        // before.
        if (item !is FieldModel) {
            return
        }
        binding.dateValue.text = item.text
        // The listener is replaced on each bind, so a recycled row always calls the current item's
        // callback.
        itemView.setOnClickListener { item.onClick.invoke() }
    }

    data class FieldModel(
        val text: String,
        val onClick: () -> Unit
    ) : DisplayItem()
}
