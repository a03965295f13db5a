package kz.dorvovik.card.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kz.dorvovik.presentation.task.FlowTask

fun VirtualCardViewModel.getVirtualCardViewData(cardUid: String) {
    // A uid not yet in entries does nothing, so the dashboard cards must load first.
    val entry = entries.find { it.data.uid == cardUid }
    if (entry != null) {
        val task = FlowTask(
            tag = "getDashboardCardFullData",
            repositoryFlow = { dashboardCardFullDataFlow(cardUid = cardUid) },
            onResult = { onDashboardCardFullData(entry, it) },
            onError = { onDashboardCardFullDataError(it) },
            viewModelScope
        )
        taskHandler.execute(task)
    }
}
