package kz.dorvovik.feature_qna.presentation.viewHolders

import kz.dorvovik.feature_qna.R
import kz.dorvovik.feature_qna.presentation.displayItems.QnaDisplay
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class QnaViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * QnaItemDecorator treats an item's index here as its view type; keep the order aligned with
     * getTypes.
     */
    override fun getModels(): Array<Class<out DisplayItem?>?> {
        return arrayOf(QnaDisplay.QnaHeader::class.java, QnaDisplay.QnaItem::class.java)
    }

    override fun getTypes(): Array<Pair<Class<out DisplayViewHolder?>?, Int>> {
        return arrayOf(
            QnaHeaderViewHolder::class.java to R.layout.recycler_item_qna_header,
            QnaItemViewHolder::class.java to R.layout.recycler_item_qna
        )
    }
}
