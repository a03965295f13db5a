/*
 * Wraps each suspend API call in a cold Flow, so the request is sent only when the Flow is
 * collected, and again on each new collection.
 */
package kz.dorvovik.issue.card.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kz.dorvovik.issue.card.data.api.network.dto.ConfirmIssueCardRequest
import kz.dorvovik.issue.card.data.api.network.dto.RequestIssueCardRequest
import kz.dorvovik.issue.card.data.impl.network.IssueCardApiClient

internal class IssueCardRestDataStore(private val apiClient: IssueCardApiClient) {

    /**
     * Emits exactly one value, the server's Boolean or null; if the call throws, the collector
     * gets the exception instead.
     */
    fun confirmIssueCard(request: ConfirmIssueCardRequest): Flow<Boolean?> = flow { emit(apiClient.apiClient.confirmIssueCard(request)) }

    fun requestIssueCard(request: RequestIssueCardRequest): Flow<Boolean?> = flow { emit(apiClient.apiClient.requestIssueCard(request)) }
}
