/*
 * Tells the shared display-adapter base which item classes this list shows and which holder and
 * layout draws each one. The two arrays are read in parallel: Header goes with
 * DetailedHeaderViewHolder and its layout, and DetailedItem goes with DetailedViewHolder and its
 * layout.
 */
package kz.dorvovik.attachbalance.presentation.adapters

import kotlin.Pair

import kz.dorvovik.attachbalance.presentation.R
import kz.dorvovik.attachbalance.presentation.widget.DetailedDisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class DetailedViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * Each read builds a new array, and the order here must match types.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            DetailedDisplayItem.Header::class.java,
            DetailedDisplayItem.DetailedItem::class.java
        )

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            DetailedHeaderViewHolder::class.java to R.layout.recycler_item_detailed_header,
            DetailedViewHolder::class.java to R.layout.recycler_item_detailed
        )
}
