package kz.dorvovik.card.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.card.data.api.repository.CardUnBlockRepository
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.common.impl.model.dashboard.DashboardCard

class PostCardUnblockConfirmInteractor(
    private val cardUnBlockRepository: CardUnBlockRepository,
) : Interactor<PostCardUnblockConfirmInteractor.Params, Flow<DashboardCard>> {

    data class Params(val cardUid: String, val otp: String)

    override fun execute(params: Params): Flow<DashboardCard> {
        /**
         * The OTP is wrapped in a ConfirmRequest while the card UID is passed on its own.
         */
        return cardUnBlockRepository.confirmUnblock(params.cardUid, ConfirmRequest(params.otp))
    }
}
