/*
 * Starts blocking a card by its UID through the block repository and maps each emitted response to
 * an OtpResponseEntity, giving callers a flow of OTP details for the next step.
 */
package kz.dorvovik.card.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.card.data.api.repository.CardBlockRepository
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.common.entities.common.OtpParamsEntity
import kz.dorvovik.otp.domain.entity.OtpResponseEntity
import kz.dorvovik.otp.domain.mapper.OtpResponseMapper

class PostCardBlockInteractor(
    private val cardBlockRepository: CardBlockRepository,
    private val otpResponseMapper: OtpResponseMapper,
) : Interactor<PostCardBlockInteractor.Params, Flow<OtpResponseEntity>> {

    data class Params(val cardUid: String)

    override fun execute(params: Params): Flow<OtpResponseEntity> {
        /**
         * A null mapper result is replaced by an entity built from OtpParamsEntity.empty(), so the
         * flow never emits null.
         */
        return cardBlockRepository
            .requestBlock(params.cardUid)
            .map { otpResponseMapper.map(it) ?: OtpResponseEntity(OtpParamsEntity.empty(), "") }
    }
}
