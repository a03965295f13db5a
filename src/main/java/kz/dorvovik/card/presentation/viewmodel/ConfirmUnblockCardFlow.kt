package kz.dorvovik.card.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.card.domain.interactors.PostCardUnblockConfirmInteractor
import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.common.impl.model.dashboard.DashboardCard

private fun VirtualCardViewModel.confirmUnblockCardFlow(
    cardId: String,
    otp: String
): Flow<DashboardCard> {
    val params = PostCardUnblockConfirmInteractor.Params(
        cardUid = cardId,
        otp = otp
    )
    // The interactor passes the card id and OTP to its repository, with the OTP wrapped in a
    // ConfirmRequest.
    return cardUnblockConfirmInteractor.execute(params)
}
