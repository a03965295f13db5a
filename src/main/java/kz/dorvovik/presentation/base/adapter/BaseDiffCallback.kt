/*
 * A default DiffUtil callback for BaseAdapter in which identity and content checks both use
 * equals. An item whose data changed therefore counts as a removal plus an insertion rather than a
 * change. Subclasses may override the comparisons but not the sizes.
 */
package kz.dorvovik.presentation.base.adapter

import androidx.recyclerview.widget.DiffUtil

open class BaseDiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    final override fun getOldListSize(): Int = oldList.size

    final override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
