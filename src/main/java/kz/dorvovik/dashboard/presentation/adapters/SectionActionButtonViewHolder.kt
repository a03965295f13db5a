/*
 * Renders a dashboard section as a grid of action buttons. bind turns each entity of a
 * SectionActionButton into an ActionButton row of a fresh DisplayAdapter, then sizes a
 * GridLayoutManager by the item count. A click on a button travels back through the section's
 * onItemClick together with that entity's title.
 */
package kz.dorvovik.dashboard.presentation.adapters

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import java.math.BigDecimal
import kz.dorvovik.common.entities.common.LocalizedMessageEntity
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.dashboard.domain.entity.DashboardSubItemDataEntity
import kz.dorvovik.dashboard.presentation.databinding.ItemSectionActionButtonBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class SectionActionButtonViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemSectionActionButtonBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Items of any other type are ignored, and the views keep whatever adapter and layout they
        // had before.
        if (item is SectionActionButton) {
            item.apply {
                // A new adapter is built on every bind, so a recycled view never shows buttons
                // left over from an earlier section.
                val concatAdapter = DisplayAdapter(
                    ActionButtonHolderFactory()
                )

                list.forEach { entity ->
                    concatAdapter.addItem(
                        item = ActionButtonViewHolder.ActionButton(
                            data = entity,
                            onItemClick = {
                                onItemClick(it, entity.title)
                            }
                        ),
                        index = null
                    )
                }

                binding.actionList.adapter = concatAdapter

                val layoutManager = GridLayoutManager(
                    itemView.context,
                    getSpanSize(list.size)
                )

                binding.actionList.layoutManager = layoutManager
            }
        }
    }

    /**
     * There are four columns when the count divides by 4, and three otherwise. For example, 8
     * buttons give two rows of 4, 6 give two rows of 3, and 5 give rows of 3 and 2. An empty list
     * also gets 4.
     */
    private fun getSpanSize(size: Int) =
        if (size % 4 == 0) 4 else  3

    data class SectionActionButton(
        val list: List<DashboardSubItemDataEntity>,
        val weight: BigDecimal,
        val onItemClick: (Action, LocalizedMessageEntity) -> Unit
    ): DisplayItem()
}
