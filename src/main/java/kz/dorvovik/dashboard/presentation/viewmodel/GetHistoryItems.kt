/*
 * Returns historyLastItemsInteractor's flow of history lists, where an emitted list may be null.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.base_history.models.response.HistoryItem

internal fun DashboardViewModel.getHistoryItems(): Flow<List<HistoryItem>?> =
    historyLastItemsInteractor.execute(Unit)
