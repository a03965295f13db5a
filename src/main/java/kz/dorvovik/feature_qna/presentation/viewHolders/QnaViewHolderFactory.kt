/*
 * Tells the shared display adapter which item classes this list shows, and which view holder and
 * layout serve each one.
 */
package kz.dorvovik.feature_qna.presentation.viewHolders

import kz.dorvovik.feature_qna.R
import kz.dorvovik.feature_qna.presentation.displayItems.QnaDisplay
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class QnaViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * QnaItemDecorator treats an item's index here as its view type; keep the order aligned with
     * types.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(QnaDisplay.QnaHeader::class.java, QnaDisplay.QnaItem::class.java)

    /**
     * Both getters build a new array on each access. Index 0 pairs QnaHeader with the header
     * holder and layout, and index 1 pairs QnaItem with the chip row.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            QnaHeaderViewHolder::class.java to R.layout.recycler_item_qna_header,
            QnaItemViewHolder::class.java to R.layout.recycler_item_qna
        )
}
