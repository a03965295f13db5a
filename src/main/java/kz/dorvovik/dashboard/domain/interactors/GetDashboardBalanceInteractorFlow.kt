/*
 * Adapts a flow of DashboardBalanceResponse into a flow of DashboardBalanceEntity. Each collect
 * call builds a new converting collector around the downstream one and collects the upstream flow
 * through it.
 */
package kz.dorvovik.dashboard.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.dorvovik.dashboard.data.api.network.dto.DashboardBalanceResponse
import kz.dorvovik.dashboard.domain.entity.DashboardBalanceEntity

class GetDashboardBalanceInteractorFlow(
    private val flow: Flow<DashboardBalanceResponse>,
    private val interactor: GetDashboardBalanceInteractor,
) : Flow<DashboardBalanceEntity> {
    override suspend fun collect(collector: FlowCollector<DashboardBalanceEntity>) {
        flow.collect(GetDashboardBalanceInteractorFlowCollector(collector, interactor))
    }
}
