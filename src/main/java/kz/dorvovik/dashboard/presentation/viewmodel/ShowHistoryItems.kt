/*
 * Turns history items into display entities and gives each one a background based on its place in
 * the list, with a separate snow set for items that have newYearPromo.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.dashboard.R
import kz.dorvovik.history.presentation.widget.HistoryDisplayItem

internal fun DashboardViewModel.showHistoryItems(items: List<HistoryItem>) {
    itemLiveData.value = items.map {
        // Promo cases come first, so they win over the plain ones, and position is found by
        // equality: one item gets single, and three plain items get top, middle and bottom.
        val icon = when {
            it.newYearPromo != null && it == items.first() && it == items.last() -> R.drawable.ic_snow
            it.newYearPromo != null && it == items.first() -> R.drawable.ic_snow_top
            it.newYearPromo != null && it == items.last() -> R.drawable.ic_snow_bottom
            it.newYearPromo != null -> R.drawable.ic_snow_middle
            it == items.first() && it == items.last() -> R.drawable.ic_history_single
            it == items.first() -> R.drawable.ic_history_top
            it == items.last() -> R.drawable.ic_history_bottom
            else -> R.drawable.ic_history_middle
        }

        HistoryDisplayItem.HistoryEntity(item = it, backgroundId = icon)
    }
}
