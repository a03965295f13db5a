/*
 * A no-argument callback that reloads its single item through DashboardViewModel.loadDashboardItem
 * with a new ForceRefresh on each call, which counts one more request in the view model's current
 * round.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import kz.dorvovik.dashboard.domain.entity.DashboardItemEntity
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo

/**
 * A plain callback that reloads one item with ForceRefresh.
 */
class DashboardItemRefresh(
    private val viewModel: DashboardViewModel,
    private val entity: DashboardItemEntity
) : () -> Unit {

    override fun invoke() {
        val cacheInfo = DashboardCacheInfo.ForceRefresh()
        DashboardViewModel.loadDashboardItem(
            viewModel = viewModel,
            entity = entity,
            dashboardCacheInfo = cacheInfo
        )
    }
}
