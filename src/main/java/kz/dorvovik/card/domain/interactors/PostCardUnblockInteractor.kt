/*
 * Requests an unblock for a card UID and maps each emitted response to an OtpResponseEntity;
 * PostCardUnblockConfirmInteractor then sends an OTP back through the same repository.
 */
package kz.dorvovik.card.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.card.data.api.repository.CardUnBlockRepository
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.common.entities.common.OtpParamsEntity
import kz.dorvovik.otp.domain.entity.OtpResponseEntity
import kz.dorvovik.otp.domain.mapper.OtpResponseMapper

class PostCardUnblockInteractor(
    private val cardUnBlockRepository: CardUnBlockRepository,
    private val otpResponseMapper: OtpResponseMapper,
) : Interactor<PostCardUnblockInteractor.Params, Flow<OtpResponseEntity>> {

    data class Params(val cardUid: String)

    override fun execute(params: Params): Flow<OtpResponseEntity> {
        /**
         * As in the block flow, a null mapper result becomes an entity built from
         * OtpParamsEntity.empty(), so collectors never receive null.
         */
        return cardUnBlockRepository
            .requestUnblock(params.cardUid)
            .map { otpResponseMapper.map(it) ?: OtpResponseEntity(OtpParamsEntity.empty(), "") }
    }
}
