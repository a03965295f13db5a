/*
 * Defines the sealed set of code-word display items: a description item with its text and a list
 * of icon-and-text child items.
 */
package kz.dorvovik.code_word.presentation.widget

import androidx.annotation.DrawableRes
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem

sealed class CodeWordDisplayItem(val text: String) : DisplayItem() {
    class CodeDescriptionItem(
        text: String,
        val items: List<CodeDescriptionListItem>
    ) : CodeWordDisplayItem(text)

    class CodeDescriptionListItem(@DrawableRes val icon: Int, text: String) :
        CodeWordDisplayItem(text)
}
