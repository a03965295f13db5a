/*
 * Repository contract for the card-issue calls; each method takes one request DTO and returns a
 * Flow of the API's nullable Boolean.
 */
package kz.dorvovik.issue.card.data.api.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.issue.card.data.api.network.dto.ConfirmIssueCardRequest
import kz.dorvovik.issue.card.data.api.network.dto.RequestIssueCardRequest

interface IssueCardRepository {

    fun requestIssueCard(request: RequestIssueCardRequest): Flow<Boolean?>

    fun confirmIssueCard(request: ConfirmIssueCardRequest): Flow<Boolean?>
}
