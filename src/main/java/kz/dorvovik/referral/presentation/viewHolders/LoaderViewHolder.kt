/*
 * Fills a placeholder row by starting the shimmer animation on its root view when bound to
 * LoaderItem. Binding any other item leaves the animation as it was.
 */
package kz.dorvovik.referral.presentation.viewHolders

import android.view.View
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.referral.presentation.databinding.RecyclerItemLoaderBinding
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

class LoaderViewHolder(
    override val containerView: View,
) : DisplayViewHolder(containerView) {

    private val binding = RecyclerItemLoaderBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is ReferralDisplay.LoaderItem) {
            binding.root.startShimmer()
        }
    }
}
