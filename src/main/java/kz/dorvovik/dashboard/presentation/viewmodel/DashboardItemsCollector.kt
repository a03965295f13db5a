/*
 * Handles the dashboard's item list: it sets the list success state on the UI thread, starts a
 * load for every item with the same cache info, then calls completeRound.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kz.dorvovik.dashboard.domain.entity.DashboardItemEntity
import kz.dorvovik.dashboard.presentation.viewmodel.state.DashboardVS
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo
import kz.dorvovik.presentation.async.runOnUi

internal class DashboardItemsCollector(
    private val viewModel: DashboardViewModel,
    private val cacheInfo: DashboardCacheInfo
) : FlowCollector<ArrayList<DashboardItemEntity>> {

    override suspend fun emit(value: ArrayList<DashboardItemEntity>) {
        runOnUi {
            viewModel.viewStateLiveData.setValue(
                DashboardVS.DashboardItemsSuccess(value))
        }
        value.forEach { DashboardViewModel.loadDashboardItem(viewModel, it, cacheInfo) }
        viewModel.completeRound()
        // An empty list still gets its success state and completeRound before this throw ends the
        // collection with an exception.
        if (value.isEmpty()) {
            throw Exception("Empty LIST ERROR")
        }
    }
}
