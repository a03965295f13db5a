/*
 * A DiffUtil callback for DisplayAdapter. Two positions hold the same item when the new item is an
 * instance of the old item's class, and their contents match when equals holds. A different object
 * of the same class therefore shows as a change, while a change of class shows as a removal plus
 * an insertion.
 */
package kz.dorvovik.presentation.base.adapter

import androidx.recyclerview.widget.DiffUtil
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem

class DisplayDiffCallback(
    val oldDisplayItems: List<DisplayItem>,
    val newDisplayItems: ArrayList<DisplayItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldDisplayItems.size

    override fun getNewListSize(): Int = newDisplayItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldDisplayItems[oldItemPosition]
        val new = newDisplayItems[newItemPosition]
        // An old base-class item matches a new subclass item, but not the reverse.
        return old.areItemsTheSame(new)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldDisplayItems[oldItemPosition]
        val new = newDisplayItems[newItemPosition]
        return old == new
    }
}
