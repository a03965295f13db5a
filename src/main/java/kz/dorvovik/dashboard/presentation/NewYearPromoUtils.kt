/*
 * Places a New Year promo banner in a dashboard DisplayAdapter and moves a card item around it.
 * placeNewYearBanner first asks findNewYearAction for the redirect of the sub-item whose title key
 * matches NEW_YEAR_KEY. With an action, the banner goes to position 1 and a card to position 2;
 * without one, the card takes position 1, or position 2 if a banner is already shown.
 */
package kz.dorvovik.dashboard.presentation

import kz.dorvovik.card.presentation.widget.VirtualCardWidget
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.dashboard.domain.entity.DashboardSubItemDataEntity
import kz.dorvovik.dashboard.presentation.adapters.OpenVirtualCardViewHolder
import kz.dorvovik.dashboard.presentation.adapters.SectionActionButtonViewHolder
import kz.dorvovik.dashboard.presentation.adapters.VirtualCardPendingViewHolder
import kz.dorvovik.dashboard.presentation.adapters.newyear2023.CardNewYearViewHolder
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem

private const val NEW_YEAR_KEY = "dashboard.actionb.ny2023"

object NewYearPromoUtils {

    fun placeNewYearBanner(
        card: DisplayItem?,
        displayItems: ArrayList<DisplayItem>,
        displayAdapter: DisplayAdapter?,
        listenHurawatt: (Action) -> Unit,
    ) {
        val action = findNewYearAction(displayItems)
        if (action != null) {
            // Read before position 1 is overwritten, so it still holds the item the banner may
            // replace; a missing entry or one that is not a DisplayItem gives null.
            val cardItem = displayAdapter?.items?.toList()?.getOrNull(1) as? DisplayItem
            // The banner takes position 1 only when a virtual card sits there
            if (displayAdapter?.items?.toList()?.indexOfFirst { item ->
                    item is OpenVirtualCardViewHolder.OpenVirtualCard ||
                            item is VirtualCardPendingViewHolder.VirtualCardPending ||
                            item is VirtualCardWidget.VirtualCard
                } == 1) {
                displayAdapter.updateItem(1, CardNewYearViewHolder.NewYearBanner(action, listenHurawatt))
            }
            // A card passed in takes position 2 and, through this flag, blocks the fallback below.
            val needReplaceCard = card != null && displayAdapter != null
            if (card != null && displayAdapter != null) {
                displayAdapter.updateItem(2, card)
            }
            // With no card to place, the earlier position-1 item moves to position 2 unless it
            // already was a banner.
            if (!needReplaceCard && cardItem != null && cardItem !is CardNewYearViewHolder.NewYearBanner) {
                displayAdapter?.updateItem(2, cardItem)
            }
        } else {
            if (card != null) {
                // Example: a banner at any position sends the card to position 2; with no banner
                // the card goes to position 1.
                if (displayAdapter?.items?.toList()?.find { item ->
                        item is CardNewYearViewHolder.NewYearBanner
                    } != null) {
                    displayAdapter.updateItem(2, card)
                } else {
                    displayAdapter?.updateItem(1, card)
                }
            }
        }
    }

    fun findNewYearAction(displayItems: ArrayList<DisplayItem>): Action? {
        var result: Action? = null
        val actionButtons = displayItems.filterIsInstance<SectionActionButtonViewHolder.SectionActionButton>()
        val newYear = actionButtons.find { item ->
            item.list.any { listItem ->
                (listItem as DashboardSubItemDataEntity).title.key == NEW_YEAR_KEY
            }
        }
        if (newYear != null) {
            // Each list entry is cast to DashboardSubItemDataEntity, so any other element type
            // throws; the first matching button and entry win, and no match returns null.
            result = (newYear.list.find { listItem ->
                (listItem as DashboardSubItemDataEntity).title.key == NEW_YEAR_KEY
            } as DashboardSubItemDataEntity?)?.redirect
        }
        return result
    }
}
