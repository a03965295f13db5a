/*
 * Binds an overdraft summary to a dashboard menu row. bind ignores any item that is not a
 * SectionOverdraft. For a matching item it styles the row by overdraft status, then fills in the
 * title, description, icon and click handler from the item's DashboardOverdraftDataEntity. The
 * SectionOverdraft item carries that entity, a weight and the callback that receives the
 * overdraft's action on click.
 */
package kz.dorvovik.dashboard.presentation.adapters

import android.graphics.Typeface
import android.view.View
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.dashboard.data.api.network.dto.OverdraftStatus
import kz.dorvovik.dashboard.domain.entity.DashboardOverdraftDataEntity
import kz.dorvovik.dashboard.presentation.R
import kz.dorvovik.dashboard.presentation.databinding.ItemSectionOverdraftBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import java.math.BigDecimal

internal class SectionOverdraftViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = ItemSectionOverdraftBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item !is SectionOverdraft) return
        val data = item.overdraftData
        binding.itemMenu.run {
            val defaultColor = R.color.anthracite
            val expiringColor = R.color.honey

            // This color is used only for the icon stroke: EXPIRING gives honey and every other
            // status gives anthracite.
            val color =
                expiringColor.takeIf { data.status == OverdraftStatus.EXPIRING } ?: defaultColor
            // Only the expiring status changes the title color and right image. Other statuses
            // get back the row's own title color and a hidden right image.
            if (data.status == OverdraftStatus.EXPIRING) {
                // title color resource of an expiring overdraft
                setItemTitleColor(R.color.overdraft_item_title)
                setRightImageVisible(true)
            } else {
                setItemTitleColor(R.color.screen_text)
                setRightImageVisible(false)
            }
            // Bold is set on every bind whatever the status, so no status leaves the title in a
            // lighter style.
            setItemTitleTextStyle(Typeface.BOLD)
            setIconStrokeColor(color)

            setItemTitle(data.title.getText)
            // The description is optional; a null description is passed on as null rather than
            // replaced with an empty string.
            setItemDescription(data.description?.getText)
            setItemIconDrawable(data.buttonText)
            // The listener captures this item's data and callback, so each bind replaces the
            // previous row's handler. When the overdraft has no action, a click does nothing.
            setSafeOnClickListener {
                data.action?.let { action -> item.onItemClick(action) }
            }
        }
    }

    /**
     * weight is not read by this holder.
     */
    data class SectionOverdraft(
        val overdraftData: DashboardOverdraftDataEntity,
        val weight: BigDecimal,
        val onItemClick: (Action) -> Unit
    ) : DisplayItem()
}
