/*
 * The contract DisplayAdapter uses to pick a view type for an item and to create the matching
 * holder for it.
 */
package kz.dorvovik.presentation.base.adapter.displayAdapter

import android.view.ViewGroup

interface DisplayViewHolderFactory {

    fun createViewHolder(
        root: ViewGroup,
        viewType: Int,
        displayAdapter: DisplayAdapter
    ): DisplayViewHolder

    fun getItemViewType(item: Any): Int

    val viewHoldersModels: Array<Class<out DisplayItem>>
}
