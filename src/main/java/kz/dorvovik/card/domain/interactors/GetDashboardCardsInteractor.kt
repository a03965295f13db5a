/*
 * Hands the dashboard cache info to CardRepository.cacheDashboard and returns that flow of card
 * lists unchanged, adding no logic of its own.
 */
package kz.dorvovik.card.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.card.data.api.repository.CardRepository
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.common.impl.model.dashboard.DashboardCard
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo

class GetDashboardCardsInteractor(
    private val cardRepository: CardRepository
) : Interactor<GetDashboardCardsInteractor.Params, Flow<ArrayList<DashboardCard>>> {

    override fun execute(params: Params): Flow<ArrayList<DashboardCard>> {
        return cardRepository.cacheDashboard(params.cacheInfo)
    }

    /**
     * Carries the DashboardCacheInfo that execute passes on to the repository.
     */
    data class Params(
        val cacheInfo: DashboardCacheInfo
    )
}
