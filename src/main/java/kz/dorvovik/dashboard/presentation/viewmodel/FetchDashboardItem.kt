/*
 * Loads one dashboard item on the IO dispatcher and feeds each response to a
 * DashboardItemCollector. Any exception from the interactor or the collector lands in the catch,
 * where the cache mode decides between a forced reload and an error state.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import kz.dorvovik.dashboard.domain.entity.DashboardItemEntity
import kz.dorvovik.dashboard.domain.interactors.GetDashboardItemInteractor
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

internal suspend fun DashboardViewModel.fetchDashboardItem(item: DashboardItemEntity, cacheParam: DashboardCacheInfo) {
    try {
        runOnIo {
            dashboardItemInteractor.execute(
                GetDashboardItemInteractor.Params(
                    itemId = item.id.toPlainString(),
                    cacheInfo = cacheParam
                )
            ).collect(
                DashboardItemCollector(this@fetchDashboardItem, item)
            )
        }
    } catch (e: Exception) {
        // A failed cached load is retried once with a forced refresh
        when (cacheParam) {
            is DashboardCacheInfo.Default -> {
                // The retried load counts itself, so the failed one's count is taken back.
                synchronized(this) { requestCount-- }
                // ForceRefresh is not Default, so a reload that fails back into this catch takes
                // the error branch instead of retrying again.
                DashboardViewModel.loadDashboardItem(this, item, DashboardCacheInfo.ForceRefresh())
            }
            else -> {
                runOnUi {
                    viewStateLiveData.setValue(BaseViewState.Error(e.message))
                    // The round for the failed load is closed here, on the UI thread, together
                    // with the error state.
                    completeRound()
                }
            }
        }
    }
}
