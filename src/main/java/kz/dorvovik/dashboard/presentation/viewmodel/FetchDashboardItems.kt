/*
 * Collects the item list for the given cache mode into a DashboardItemsCollector; nothing is
 * caught here, so the empty-list exception and interactor failures reach the caller.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import kz.dorvovik.dashboard.domain.interactors.GetDashboardItemsInteractor
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo

internal suspend fun DashboardViewModel.fetchDashboardItems(itemCacheInfo: DashboardCacheInfo) {
    dashboardItemsInteractor.execute(
        GetDashboardItemsInteractor.Params(
            cacheInfo = itemCacheInfo
        )
    ).collect(
        DashboardItemsCollector(this@fetchDashboardItems, itemCacheInfo)
    )
}
