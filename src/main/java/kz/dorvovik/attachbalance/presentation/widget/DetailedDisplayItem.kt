/*
 * Sealed list items for a detailed view: header rows with a title, and rows with title,
 * description and an Int icon.
 */
package kz.dorvovik.attachbalance.presentation.widget

import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem

sealed class DetailedDisplayItem : DisplayItem() {
    class Header(val title: String) : DetailedDisplayItem()

    class DetailedItem(val title: String, val description: String, val icon: Int) : DetailedDisplayItem()
}
