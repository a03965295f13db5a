/*
 * Shows one mobile operator row in a bottom sheet list: bind writes a FieldModel's text and sends
 * row taps to its onClick lambda. Items of any other type are ignored.
 */
package kz.dorvovik.payments.presentation.adapters

import android.view.View

import kz.dorvovik.payments.presentation.databinding.ItemMobileOperatorsBottomSheetDialogBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class MobileOperatorsViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = ItemMobileOperatorsBottomSheetDialogBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is FieldModel) {
            binding.primaryText.text = item.text
            // The listener is replaced on each bind, so a recycled row never calls the previous
            // item's lambda.
            itemView.setOnClickListener { item.onClick.invoke() }
        }
    }

    data class FieldModel(
        val text: String,
        val onClick: () -> Unit
    ) : DisplayItem()
}
