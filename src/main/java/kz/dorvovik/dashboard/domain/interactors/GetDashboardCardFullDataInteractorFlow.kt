/*
 * Adapts a flow of card full-data responses into a flow of domain entities. Each collect call
 * wraps the downstream collector in a mapping collector and collects the upstream flow through it.
 */
package kz.dorvovik.dashboard.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.dorvovik.card.data.api.network.dto.DashboardCardFullDataResponse
import kz.dorvovik.card.domain.entity.DashboardCardFullDataEntity

class GetDashboardCardFullDataInteractorFlow(
    private val flow: Flow<DashboardCardFullDataResponse>,
    private val interactor: GetDashboardCardFullDataInteractor,
) : Flow<DashboardCardFullDataEntity> {
    override suspend fun collect(collector: FlowCollector<DashboardCardFullDataEntity>) {
        flow.collect(GetDashboardCardFullDataInteractorFlowCollector(collector, interactor))
    }
}
