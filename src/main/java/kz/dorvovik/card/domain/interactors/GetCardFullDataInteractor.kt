/*
 * Fetches a card's data by its uid from CardRepository and turns each value into a
 * DashboardCardFullDataEntity through DashboardCardFullDataMapper.
 */
package kz.dorvovik.card.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.card.data.api.repository.CardRepository
import kz.dorvovik.card.domain.entity.DashboardCardFullDataEntity
import kz.dorvovik.card.domain.mapper.DashboardCardFullDataMapper
import kz.dorvovik.common.api.interactor.Interactor

class GetCardFullDataInteractor(
    private val cardRepository: CardRepository,
    private val dataMapper: DashboardCardFullDataMapper
) : Interactor<GetCardFullDataInteractor.Params, Flow<DashboardCardFullDataEntity>> {

    override fun execute(params: Params): Flow<DashboardCardFullDataEntity> {
        // The mapper runs once for each value the repository flow emits, and only while the
        // returned flow is being collected.
        return cardRepository.getCardData(params.cardUid).map { dataMapper.map(it) }
    }

    data class Params(val cardUid: String)
}
