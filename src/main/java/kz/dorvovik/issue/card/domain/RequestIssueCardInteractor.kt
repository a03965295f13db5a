package kz.dorvovik.issue.card.domain

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.issue.card.data.api.network.dto.RequestIssueCardRequest
import kz.dorvovik.issue.card.data.api.repository.IssueCardRepository

class RequestIssueCardInteractor(
    val repository: IssueCardRepository
) : Interactor<Unit, Flow<Boolean?>> {

    /**
     * Takes no input: every call sends the same request, with account null, cardType
     * VIRTUAL_MSISDN and attachMobile true.
     */
    override fun execute(params: Unit): Flow<Boolean?> = repository.requestIssueCard(
        RequestIssueCardRequest(
            account = null,
            cardType = "VIRTUAL_MSISDN",
            attachMobile = true
        )
    )
}
