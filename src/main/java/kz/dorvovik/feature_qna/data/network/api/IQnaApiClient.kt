/*
 * Retrofit interface that fetches the question list for one scope, sent as a path segment.
 */
package kz.dorvovik.feature_qna.data.network.api

import kz.dorvovik.feature_qna.data.network.dto.QnaResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface IQnaApiClient {

    @GET("user/question/{scope}")
    suspend fun getQna(
        @Path("scope") scope: String
    ): QnaResponse
}
