/*
 * Works on dashboard cards in two separate ways. execute turns each value emitted by the
 * repository's getDashboardCards flow into a VirtualCardEntity. saveItemsInDb rewrites the cards
 * held by DashboardDao so that all of them share one DashboardCardData.
 */
package kz.dorvovik.card.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.card.data.api.repository.CardRepository
import kz.dorvovik.card.domain.entity.VirtualCardEntity
import kz.dorvovik.card.domain.mapper.VirtualCardMapper
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.common.impl.model.dashboard.DashboardCardData
import kz.dorvovik.common.impl.model.dashboard.DashboardCardLocalEntity
import kz.dorvovik.database.local.dao.dashboard.DashboardDao
import kz.dorvovik.database.local.entity.dashboard.DashboardCardLocal

class GetVirtualCardInteractor(
    private val cardRepository: CardRepository,
    private val dashboardDao: DashboardDao,
    private val mapper: VirtualCardMapper
) : Interactor<Unit, Flow<VirtualCardEntity>> {

    // Replaces the data of every cached card with the given data and stores the cards again
    suspend fun saveItemsInDb(data: DashboardCardData) {
        val cards = dashboardDao.fetchCards()
        val local = ArrayList<DashboardCardLocalEntity>()
        // Each row is copied into DashboardCardLocalEntity so that copy can swap only the data
        // while keeping id, action, style and type.
        local.addAll(cards.map { DashboardCardLocalEntity(it.id, it.action, it.data, it.style, it.type) })
        val newEntities = local.map { it.copy(data = data) }
        // Each card is stored with its own saveCards call on a one-element array, and when no
        // cards are cached nothing is saved.
        newEntities.map { DashboardCardLocal(it.id, it.action, it.data, it.style, it.type) }
            .forEach { dashboardDao.saveCards(arrayOf(it)) }
    }

    /**
     * params is Unit, so nothing filters the flow, and each emitted entity yields exactly one
     * VirtualCardEntity.
     */
    override fun execute(params: Unit) = cardRepository.getDashboardCards().map { entity ->
        VirtualCardEntity(
                data = entity.data,
                style = entity.style,
                type = entity.type
        )
    }
}
