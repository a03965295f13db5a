/*
 * Builds a ConfirmIssueCardRequest from the card id, the mobile-attach flag and the OTP, and
 * passes it to the repository, whose Flow of a nullable Boolean becomes the result.
 */
package kz.dorvovik.issue.card.domain

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.issue.card.data.api.network.dto.ConfirmIssueCardRequest
import kz.dorvovik.issue.card.data.api.repository.IssueCardRepository

class ConfirmIssueCardInteractor(
    val repository: IssueCardRepository
) : Interactor<ConfirmIssueCardInteractor.Params, Flow<Boolean?>> {
    /**
     * Input for one confirmation: each field is copied by name into the request, so the two types
     * must stay in step.
     */
    data class Params(
        val cardId: BigDecimal,
        val attachMobile: Boolean,
        val otp: String
    )

    /**
     * The repository's flow is returned as is, with no mapping or error handling here.
     */
    override fun execute(params: Params): Flow<Boolean?> = with(params) {
        repository.confirmIssueCard(
            ConfirmIssueCardRequest(
                cardId = cardId,
                attachMobile = attachMobile,
                otp = otp
            )
        )
    }
}
