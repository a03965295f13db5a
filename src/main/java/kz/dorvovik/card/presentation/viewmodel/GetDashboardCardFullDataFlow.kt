/*
 * Returns the interactor's flow for a card's full data, passing the card id to it as cardUid in
 * its Params.
 */
package kz.dorvovik.card.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.card.domain.entity.DashboardCardFullDataEntity
import kz.dorvovik.card.domain.interactors.GetCardFullDataInteractor

fun VirtualCardViewModel.getDashboardCardFullDataFlow(
    cardId: String
): Flow<DashboardCardFullDataEntity> = cardFullDataInteractor.execute(
    GetCardFullDataInteractor.Params(
        cardUid = cardId
    )
)
