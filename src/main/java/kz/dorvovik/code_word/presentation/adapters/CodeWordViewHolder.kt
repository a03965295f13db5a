/*
 * Shows one code-word description section as a title above a nested RecyclerView of its entries.
 * Each bind builds a new DisplayAdapter that uses CodeWordViewHolderFactory for the entries, so
 * the nested rows come from the same factory as this holder.
 */
package kz.dorvovik.code_word.presentation.adapters

import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import kz.dorvovik.code_word.presentation.R
import kz.dorvovik.code_word.presentation.databinding.ItemCodeWordDescriptionBinding
import kz.dorvovik.code_word.presentation.widget.CodeWordDisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.addSpacingDivider

internal class CodeWordViewHolder(containerView: View): DisplayViewHolder(containerView) {
    
    val binding = ItemCodeWordDescriptionBinding.bind(containerView)
    
    override fun bind(item: Any, position: Int) {
        if (item is CodeWordDisplayItem.CodeDescriptionItem) {
            with(binding) {
                titleText.setText(item.text)
                with(recyclerView) {
                    // Turning nested scrolling off lets the outer list handle scroll gestures
                    // instead of the inner one.
                    ViewCompat.setNestedScrollingEnabled(this, false)
                    // A new adapter on each bind drops entries left over from the item this
                    // recycled holder showed before.
                    adapter = DisplayAdapter(CodeWordViewHolderFactory()).apply {
                        addItems(item.items.toList())
                    }
                    // Decorations survive recycling, so the divider is added only once; without
                    // this check, each rebind would add another spacing.
                    if (itemDecorationCount == 0) {
                        addSpacingDivider(R.dimen.spacer8, RecyclerView.VERTICAL)
                    }
                }
            }
        }
    }
}
