package kz.dorvovik.topup.presentation.adapters

import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.widget.TopupDisplayItem

internal class TopupViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Kept in the same order as types, so each model lines up by index with its holder and
     * layout. Reordering either array alone pairs the wrong holder.
     */
    override val models: Array<Class<out DisplayItem>> = arrayOf(
        TopupDisplayItem.Header::class.java,
        TopupDisplayItem.OtherAppItem::class.java,
        TopupDisplayItem.MainTopupItem::class.java,
        TopupDisplayItem.RecommendedItem::class.java
    )

    /**
     * Each pair is a holder class and the layout it inflates.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> = arrayOf(
        Pair(TopupHeaderViewHolder::class.java, R.layout.recycler_item_header),
        Pair(OtherItemViewHolder::class.java, R.layout.recycler_other_app_item),
        Pair(MainTopupItemViewHolder::class.java, R.layout.recycler_topup_content),
        Pair(RecommendedViewHolder::class.java, R.layout.recycler_recommended_item),
    )

}
