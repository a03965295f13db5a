/*
 * Declares the Retrofit endpoints for starting and confirming a card issue; each suspend call
 * posts its request object as the body and returns a nullable Boolean.
 */
package kz.dorvovik.issue.card.data.api.network.api

import kz.dorvovik.issue.card.data.api.network.dto.ConfirmIssueCardRequest
import kz.dorvovik.issue.card.data.api.network.dto.RequestIssueCardRequest

import retrofit2.http.Body
import retrofit2.http.POST

interface IIssueCardApiClient {

    @POST("user/cards")
    suspend fun requestIssueCard(
        @Body request: RequestIssueCardRequest
    ): Boolean?

    @POST("user/card/confirm")
    suspend fun confirmIssueCard(
        @Body request: ConfirmIssueCardRequest
    ): Boolean?

}
