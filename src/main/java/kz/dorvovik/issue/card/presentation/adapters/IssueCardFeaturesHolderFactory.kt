/*
 * Registers the feature row with the display adapter, giving one view holder with its layout and
 * FeatureTitle as the one model type.
 */
package kz.dorvovik.issue.card.presentation.adapters

import kotlin.Pair

import kz.dorvovik.issue.card.presentation.R
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

internal class IssueCardFeaturesHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * Pairs IssueCardFeatureViewHolder with item_issue_card_features; this getter, like models
     * below, builds a new array on each read.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            Pair(IssueCardFeatureViewHolder::class.java, R.layout.item_issue_card_features)
        )

    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(IssueCardFeatureViewHolder.FeatureTitle::class.java)
}
