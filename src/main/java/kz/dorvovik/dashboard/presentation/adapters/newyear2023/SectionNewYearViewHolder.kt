/*
 * Binds a promo section row whose only behaviour is a click. bind returns early for any item that
 * is not a NewYearSection. Otherwise a click on the container hands the section's own action to
 * its callback.
 */
package kz.dorvovik.dashboard.presentation.adapters.newyear2023

import android.view.View
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.dashboard.presentation.databinding.ItemSectionNewYearPromoBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import java.math.BigDecimal

internal class SectionNewYearViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = ItemSectionNewYearPromoBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        binding.run {
            if (item !is NewYearSection) return
            container.setSafeOnClickListener {
                item.onItemClick(item.action)
            }
        }
    }

    class NewYearSection(
        val action: Action,
        val onItemClick: (Action) -> Unit
    ) : DisplayItem() {
        /**
         * Fixed at ten for every instance rather than taken from the constructor; this holder
         * never reads it.
         */
        val weight: BigDecimal = BigDecimal.TEN
    }
}
