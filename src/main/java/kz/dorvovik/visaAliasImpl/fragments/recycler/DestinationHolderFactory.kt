/*
 * Registers DestinationModel with the display adapter's holder factory, so such items are shown by
 * DestinationViewHolder inflated from the item_simple_text layout.
 */
package kz.dorvovik.visaAliasImpl.fragments.recycler

import kz.dorvovik.presentation.R
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class DestinationHolderFactory : BaseDisplayViewHolderFactory() {

    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            DestinationModel::class.java
        )

    /**
     * The layout paired here must be the one DestinationViewHolder binds, since that holder reads
     * its views through ItemSimpleTextBinding.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            Pair(DestinationViewHolder::class.java, R.layout.item_simple_text)
        )
}
