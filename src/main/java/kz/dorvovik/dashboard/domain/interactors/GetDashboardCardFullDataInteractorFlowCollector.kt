/*
 * Maps each card full-data response to a domain entity with the interactor's mapper and emits the
 * result downstream, one for each response.
 */
package kz.dorvovik.dashboard.domain.interactors

import kotlinx.coroutines.flow.FlowCollector

import kz.dorvovik.card.data.api.network.dto.DashboardCardFullDataResponse
import kz.dorvovik.card.domain.entity.DashboardCardFullDataEntity
import kz.dorvovik.card.domain.mapper.DashboardCardFullDataMapper

class GetDashboardCardFullDataInteractorFlowCollector(
    private val collector: FlowCollector<DashboardCardFullDataEntity>,
    private val interactor: GetDashboardCardFullDataInteractor
) : FlowCollector<DashboardCardFullDataResponse> {
    override suspend fun emit(value: DashboardCardFullDataResponse) {
        return collector.emit(
            value.let {
                // The mapper receives the raw response; the surrounding let adds no
                // transformation.
                interactor.mapper.map(value)
            }
        )
    }
}
