/*
 * Confirms blocking a card by wrapping the otp in a ConfirmRequest and sending it to
 * CardBlockRepository.confirmBlock with the card uid. The returned flow yields the resulting
 * DashboardCard.
 */
package kz.dorvovik.card.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.card.data.api.repository.CardBlockRepository
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.common.impl.model.dashboard.DashboardCard

class PostCardBlockConfirmInteractor(
    private val cardBlockRepository: CardBlockRepository
) : Interactor<PostCardBlockConfirmInteractor.Params, Flow<DashboardCard>> {

    override fun execute(params: Params): Flow<DashboardCard> {
        return cardBlockRepository.confirmBlock(params.cardUid, ConfirmRequest(params.otp))
    }

    /**
     * Both fields are passed to the repository unchanged.
     */
    data class Params(
        val cardUid: String,
        val otp: String
    )
}
