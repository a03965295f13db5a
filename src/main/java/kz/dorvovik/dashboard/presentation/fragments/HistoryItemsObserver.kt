/*
 * Shows a posted list of history entries in the fragment's history container, first giving each
 * entry a locale-formatted date.
 */
package kz.dorvovik.dashboard.presentation.fragments

import android.transition.TransitionManager
import kz.dorvovik.feature_locale.DateLocalManager
import kz.dorvovik.history.presentation.widget.HistoryDisplayItem

internal class HistoryItemsObserver(
    private val fragment: DashboardFragment,
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val displayItems = value as List<HistoryDisplayItem.HistoryEntity>
        with(fragment) {
            // Started before setData so the container's coming layout change is animated.
            TransitionManager.beginDelayedTransition(binding.historyContainer)
            displayItems.forEach {
                it.formattedDate =
                    DateLocalManager.formatDate(
                        requireContext(),
                        it.currentDate,
                        "dd MMM HH:mm",
                        historyViewModel.localeManager
                    )
            }
            binding.historyContainer.setData(displayItems)
        }
    }
}
