package kz.dorvovik.issue.card.domain

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.issue.card.data.api.network.dto.RequestIssueCardRequest
import kz.dorvovik.issue.card.data.api.repository.IssueCardRepository

internal class RequestIssueCardInteractor(
    val repository: IssueCardRepository
) : Interactor<Unit, Flow<Boolean>> {

    /**
     * Takes no input: every call sends the same request, with key null, value VIRTUAL_MSISDN and
     * enabled true.
     */
    override fun execute(params: Unit): Flow<Boolean> = repository.requestIssueCard(
        RequestIssueCardRequest(
            key = null,
            value = "VIRTUAL_MSISDN",
            enabled = true
        )
    )
}
