/*
 * Tells the shared display adapter how to build code-word rows. models lists the item classes it
 * accepts, and types gives each holder class with the layout inflated for it.
 */
package kz.dorvovik.code_word.presentation.adapters

import kz.dorvovik.code_word.presentation.R
import kz.dorvovik.code_word.presentation.widget.CodeWordDisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

internal class CodeWordViewHolderFactory: BaseDisplayViewHolderFactory() {
    override val models: Array<Class<out DisplayItem>> = arrayOf(
        CodeWordDisplayItem.CodeDescriptionItem::class.java,
        CodeWordDisplayItem.CodeDescriptionListItem::class.java
    )
    
    /**
     * The entries follow the order of models: CodeWordViewHolder with item_code_word_description
     * comes first, then CodeWordItemViewHolder with item_code_word_description_item.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> =
        arrayOf(
            Pair(CodeWordViewHolder::class.java, R.layout.item_code_word_description),
            Pair(CodeWordItemViewHolder::class.java, R.layout.item_code_word_description_item)
        )
}
