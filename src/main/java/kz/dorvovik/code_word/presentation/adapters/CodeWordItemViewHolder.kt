/*
 * Renders one row of a code-word description list, showing the item's icon beside its text.
 */
package kz.dorvovik.code_word.presentation.adapters

import android.view.View

import kz.dorvovik.code_word.presentation.databinding.ItemCodeWordDescriptionItemBinding
import kz.dorvovik.code_word.presentation.widget.CodeWordDisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

internal class CodeWordItemViewHolder(containerView: View): DisplayViewHolder(containerView) {
    
    /**
     * Bound once per holder, so every later bind reuses the same view references.
     */
    private val binding = ItemCodeWordDescriptionItemBinding.bind(containerView)
    
    override fun bind(item: Any, position: Int) {
        // Items of any other type are skipped, so the row keeps whatever it showed before.
        if (item is CodeWordDisplayItem.CodeDescriptionListItem) {
            // The 0 arguments leave the top, right and bottom drawables empty.
            binding.textView.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
            with(binding.textView) {
                setText(item.text)
            }
        }
    }
}
