/*
 * Binds a promo banner card whose only behaviour is a click. bind returns early for any item that
 * is not a NewYearBanner. Otherwise a click on the container passes the banner's own action to the
 * banner's callback.
 */
package kz.dorvovik.dashboard.presentation.adapters.newyear2023

import android.view.View
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.dashboard.presentation.databinding.ItemCardNewYearPromoBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.setSafeOnClickListener

internal class CardNewYearViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = ItemCardNewYearPromoBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        binding.run {
            if (item !is NewYearBanner) return
            container.setSafeOnClickListener {
                item.onItemClick(item.action)
            }
        }
    }

    /**
     * A plain class, not a data class, so two banners with the same action and callback are still
     * unequal.
     */
    class NewYearBanner(
        val action: Action,
        val onItemClick: (Action) -> Unit
    ) : DisplayItem() {
        companion object {
            /**
             * Shared by every NewYearBanner rather than held per instance, and neither read nor
             * written in this holder.
             */
            var height: Int? = null
        }
    }
}
