/*
 * Writes FeatureTitle items into a feature row through the row's generated view binding.
 */
package kz.dorvovik.issue.card.presentation.adapters

import android.view.View

import kz.dorvovik.issue.card.presentation.databinding.ItemIssueCardFeaturesBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

internal class IssueCardFeatureViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = ItemIssueCardFeaturesBinding.bind(containerView)

    /**
     * Only FeatureTitle items are handled; any other item leaves the row showing whatever it held
     * before.
     */
    override fun bind(item: Any, position: Int) {
        when (item) {
            is FeatureTitle -> binding.featureText.setText(item.title)
        }
    }

    data class FeatureTitle(val title: String): DisplayItem()
}
