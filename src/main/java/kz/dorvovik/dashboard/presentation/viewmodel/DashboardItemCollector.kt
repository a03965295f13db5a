/*
 * Maps each response for one dashboard item to a view state set on the UI thread, then calls
 * completeRound once per emitted response. Successes keep the item's weight, and a retryable error
 * gets a DashboardItemRefresh bound to the same view model and item.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kz.dorvovik.dashboard.domain.entity.DashboardItemEntity
import kz.dorvovik.dashboard.domain.entity.DashboardItemResponseEntity
import kz.dorvovik.dashboard.presentation.viewmodel.state.DashboardVS
import kz.dorvovik.presentation.async.runOnUi

internal class DashboardItemCollector(
    private val viewModel: DashboardViewModel,
    private val item: DashboardItemEntity
) : FlowCollector<DashboardItemResponseEntity> {

    override suspend fun emit(value: DashboardItemResponseEntity) {
        runOnUi {
            // A state that matches none of these strings sets nothing, but completeRound below
            // still runs.
            when (value.state) {
                "BLOCKED",
                "AVAILABLE"-> {
                    viewModel.viewStateLiveData.setValue(
                        DashboardVS.DashboardItemSuccess(value, item.weight)
                    )
                }
                "ERROR_CAN_RETRY" -> {
                    viewModel.viewStateLiveData.setValue(
                        DashboardVS.DashboardShowSnackbar(
                            value.cashback?.title?.key,
                            DashboardItemRefresh(viewModel, item)
                        )
                    )
                }
                "ERROR_CANNOT_RETRY" -> {
                    viewModel.viewStateLiveData.setValue(
                        DashboardVS.DashboardShowSnackbar(
                            value.cashback?.title?.key, null
                        )
                    )
                }
            }
        }
        viewModel.completeRound()
    }
}
