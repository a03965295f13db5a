/*
 * Provides a flow of card full-data entities. execute wraps the repository's response flow in
 * GetDashboardCardFullDataInteractorFlow and passes this interactor along. The collector then maps
 * each response with the interactor's mapper.
 */
package kz.dorvovik.dashboard.domain.interactors

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.card.domain.mapper.DashboardCardFullDataMapper
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.card.domain.entity.DashboardCardFullDataEntity
import kz.dorvovik.dashboard.data.api.repository.DashboardRepository
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo

class GetDashboardCardFullDataInteractor(
    private val repository: DashboardRepository,
    val mapper : DashboardCardFullDataMapper,
) : Interactor<GetDashboardCardFullDataInteractor.Params, Flow<DashboardCardFullDataEntity>> {

    data class Params (
        val cardUid: String,
        val cacheInfo: DashboardCacheInfo,
    )

    override fun execute(params: Params) =
        GetDashboardCardFullDataInteractorFlow(repository.getDashboardCardFullData(), this)
}
