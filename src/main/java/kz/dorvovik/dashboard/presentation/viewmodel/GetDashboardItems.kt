/*
 * Loads dashboard items for the given cache mode. A failed Default load triggers a second
 * ForceRefresh load, and only a failure outside Default mode reports an error and ends the round.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

internal suspend fun DashboardViewModel.getDashboardItems(cacheInfo: DashboardCacheInfo) {
    try {
        runOnIo { fetchDashboardItems(itemCacheInfo = cacheInfo) }
    } catch (e: Exception) {
        // A failed ForceRefresh goes to the else branch, so the chain stops after one retry.
        if (cacheInfo is DashboardCacheInfo.Default) {
            // Cached load failed: retry once in a new round, bypassing the cache
            val refresh = DashboardCacheInfo.ForceRefresh()
            synchronized(this) { requestCount++ }
            viewModelScope.launch { getDashboardItems(cacheInfo = refresh) }
        } else {
            runOnUi {
                // The message can be null when the exception has none.
                viewStateLiveData.value = BaseViewState.Error(errorMessage = e.message)

                completeRound()
            }
        }
    }
}
