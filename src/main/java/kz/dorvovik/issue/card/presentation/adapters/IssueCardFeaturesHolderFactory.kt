package kz.dorvovik.issue.card.presentation.adapters

import kotlin.Pair

import kz.dorvovik.issue.card.presentation.R
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

internal class IssueCardFeaturesHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * The layout must match ItemIssueCardFeaturesBinding, because the holder binds its view
     * through it.
     */
    override fun getTypes(): Array<Pair<Class<out DisplayViewHolder>, Int>> {
        return arrayOf(
            Pair(IssueCardFeatureViewHolder::class.java, R.layout.item_issue_card_features)
        )
    }

    /**
     * FeatureTitle is the only model registered for this adapter.
     */
    override fun getModels(): Array<Class<out DisplayItem>> {
        return arrayOf(IssueCardFeatureViewHolder.FeatureTitle::class.java)
    }
}
