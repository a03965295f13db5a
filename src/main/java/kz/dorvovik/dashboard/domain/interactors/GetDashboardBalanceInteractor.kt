/*
 * Turns a cache descriptor into a flow of domain balance entities. execute gets a response flow
 * from the repository and wraps it in GetDashboardBalanceInteractorFlow. That wrapper's collector
 * converts each response as it is emitted.
 */
package kz.dorvovik.dashboard.domain.interactors

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.dashboard.data.api.repository.DashboardRepository
import kz.dorvovik.dashboard.domain.entity.DashboardBalanceEntity
import kz.dorvovik.dashboard.domain.mapper.DashboardBalanceMapper
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo

class GetDashboardBalanceInteractor(
    private val repository: DashboardRepository,
    private val mapper: DashboardBalanceMapper
) : Interactor<GetDashboardBalanceInteractor.Params, Flow<DashboardBalanceEntity>> {

    /**
     * The cache info is passed to the repository unchanged.
     */
    data class Params(val cacheInfo: DashboardCacheInfo)

    /**
     * No conversion happens here. Responses are converted only while the returned flow is
     * collected.
     */
    override fun execute(params: Params) =
        GetDashboardBalanceInteractorFlow(repository.getDashboardBalance(params.cacheInfo), this)

    companion object
}
