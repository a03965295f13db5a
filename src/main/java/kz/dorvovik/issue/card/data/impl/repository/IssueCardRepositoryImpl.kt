/*
 * Implements IssueCardRepository by handing each request unchanged to IssueCardRestDataStore and
 * returning its Flow as is.
 */
package kz.dorvovik.issue.card.data.impl.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.issue.card.data.api.network.dto.ConfirmIssueCardRequest
import kz.dorvovik.issue.card.data.api.network.dto.RequestIssueCardRequest
import kz.dorvovik.issue.card.data.api.repository.IssueCardRepository
import kz.dorvovik.issue.card.data.impl.store.IssueCardRestDataStore

/**
 * Nothing is mapped or caught here, so a failed network call surfaces only when a caller collects
 * the returned Flow.
 */
internal class IssueCardRepositoryImpl(private val restDataStore: IssueCardRestDataStore) : IssueCardRepository {
    override fun requestIssueCard(request: RequestIssueCardRequest): Flow<Boolean?> = restDataStore.requestIssueCard(request)

    override fun confirmIssueCard(request: ConfirmIssueCardRequest): Flow<Boolean?> = restDataStore.confirmIssueCard(request)

}
