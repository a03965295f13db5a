/*
 * Second step of changing a card limit: it builds the confirm request from Params and sends it
 * with the card id through the repository. The returned Flow carries the card's limits as the
 * server reports them after the change.
 */
package kz.dorvovik.limitis.domain

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.limits.api.network.dto.GetCardLimitsResponse
import kz.dorvovik.limits.api.network.dto.SetCardLimitConfirmBody
import kz.dorvovik.limits.api.network.dto.SetCardLimitConfirmRequest
import kz.dorvovik.limits.api.repository.LimitRepository

class PostCardLimitConfirmInteractor(private val repository: LimitRepository) :
    Interactor<PostCardLimitConfirmInteractor.Params, Flow<GetCardLimitsResponse>> {

    override fun execute(params: Params): Flow<GetCardLimitsResponse> {
        // A single limit is sent per call; for example, limitId 3, max 500 and otp "1234" become
        // limits=[{limitId:3, max:500}] with the otp passed to ConfirmRequest.
        val request = SetCardLimitConfirmRequest(
            limits = listOf(
                SetCardLimitConfirmBody(
                    limitId = params.limitId,
                    max = params.max,
                )
            ),
            otp = params.otp,
        )

        return repository.setCardLimitConfirm(params.cardUid, request)
    }

    /**
     * All four values are required here even though the DTO fields accept null, so callers must
     * resolve a nullable Limit.limitId before building Params.
     */
    data class Params(val cardUid: String, val otp: String, val limitId: Int, val max: BigDecimal)

}
