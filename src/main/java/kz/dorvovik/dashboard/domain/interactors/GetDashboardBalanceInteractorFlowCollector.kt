/*
 * Converts each DashboardBalanceResponse into one DashboardBalanceEntity and emits it downstream,
 * so there is exactly one output for each input.
 */
package kz.dorvovik.dashboard.domain.interactors

import kotlinx.coroutines.flow.FlowCollector

import kz.dorvovik.dashboard.data.api.network.dto.DashboardBalanceResponse
import kz.dorvovik.dashboard.domain.entity.DashboardBalanceEntity

class GetDashboardBalanceInteractorFlowCollector(
    private val collector: FlowCollector<DashboardBalanceEntity>,
    private val interactor: GetDashboardBalanceInteractor
) : FlowCollector<DashboardBalanceResponse> {
    /**
     * Suspends until the downstream collector has handled the entity, so the upstream waits on it.
     */
    override suspend fun emit(value: DashboardBalanceResponse) {
        return collector.emit(
            value.let {
                // Fields are copied as they are, with no rounding or defaults: a null mobile or
                // overdraft stays null.
                DashboardBalanceEntity(
                    account = it.account,
                    mobile = it.mobile,
                    total = it.total,
                    overdraft = it.overdraft
                )
            }
        )
    }
}
