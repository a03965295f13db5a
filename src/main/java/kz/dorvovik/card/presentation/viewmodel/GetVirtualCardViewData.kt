/*
 * Starts a fetch of full dashboard card data for one card, reusing the matching in-memory entry
 * for the success callback.
 */
package kz.dorvovik.card.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kz.dorvovik.presentation.task.FlowTask

fun VirtualCardViewModel.getVirtualCardViewData(cardUid: String) {
    val entry = virtualCardEntries.find { it.data.uid == cardUid }
    // Unknown uids are silently ignored: no task runs and no state is posted.
    if (entry != null) {
        val task = FlowTask(
            id = "getDashboardCardFullData",
            flowProvider = { getDashboardCardFullDataFlow(cardId = cardUid) },
            onResult = { getDashboardCardFullDataSuccess(entry, it) },
            onError = { getDashboardCardFullDataError(it) },
            scope = viewModelScope
        )
        taskHandler.execute(task)
    }
}
