/*
 * Binds a FieldModel's text into a simple text row and forwards taps on the row to the model's
 * callback.
 */
package kz.dorvovik.presentation.widget

import android.view.View

import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.databinding.ItemSimpleTextBinding

internal class ItemBottomSheetDialogViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {
    val binding = ItemSimpleTextBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Items of any other type are ignored, leaving the row's previous text and click listener.
        if (item is FieldModel) {
            with(binding) {
                secondTextView.text = item.text
                // Passes onClick the position captured at bind time.
                itemView.setOnClickListener {
                    item.onClick.invoke(position)
                }
            }
        }
    }

    data class FieldModel(val text: String, val onClick: (position: Int) -> Unit) : DisplayItem()
}
