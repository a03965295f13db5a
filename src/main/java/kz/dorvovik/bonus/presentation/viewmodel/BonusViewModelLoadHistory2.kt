package kz.dorvovik.bonus.presentation.viewmodel

import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.bonus.presentation.viewmodel.state.BonusVS
import kz.dorvovik.presentation.async.runOnUi

// History request succeeded: publish the items on the UI thread.
internal fun BonusViewModel.onHistoryLoaded(): suspend (List<HistoryItem>) -> Unit = { items ->
    runOnUi {
        // Items pass through unchanged; an empty list still publishes HistoryLoadedSuccess.
        viewState.value = BonusVS.HistoryLoadedSuccess(items)
    }
}
