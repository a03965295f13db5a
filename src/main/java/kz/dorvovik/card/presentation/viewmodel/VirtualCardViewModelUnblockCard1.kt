/*
 * Supplies the request step of a card unblock: when invoked, it passes the captured card id to the
 * view model's unblock interactor and returns that interactor's OTP response flow.
 */
package kz.dorvovik.card.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.card.domain.interactors.PostCardUnblockInteractor
import kz.dorvovik.otp.domain.entity.OtpResponseEntity

private class VirtualCardViewModelUnblockCard1(
    private val `$cardId`: String,
    private val viewModel: VirtualCardViewModel
) : suspend () -> Flow<OtpResponseEntity> {
  public override suspend operator fun invoke(): Flow<OtpResponseEntity> =
    viewModel.cardUnblockInteractor.execute(PostCardUnblockInteractor.Params(`$cardId`))
}
