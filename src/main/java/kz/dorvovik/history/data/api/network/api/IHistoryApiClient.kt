/*
 * Retrofit endpoints for a user's history and a New Year promo request; each suspend call returns
 * the parsed body.
 */
package kz.dorvovik.history.data.api.network.api

import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.base_history.models.response.HistoryResponse
import kz.dorvovik.base_history.models.response.NewYearPromoDto
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IHistoryApiClient {
    /**
     * Paged form of the history query, which returns a HistoryResponse wrapper instead of a bare
     * list.
     */
    @GET("user/v2/history")
    suspend fun getV2History(
        @Query("dateFrom") dateFrom: String, @Query("dateTo") dateTo: String,
        @Query("page") page: Int, @Query("pageSize") pageSize: Int
    ): HistoryResponse

    @GET("user/history")
    suspend fun getHistory(
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String
    ): List<HistoryItem>

    @GET("user/history/top")
    suspend fun getHistoryLastItems(): List<HistoryItem>


    /**
     * The leading slash makes Retrofit resolve this path from the host root, not after the base
     * URL's path.
     */
    @POST("/user/promo/new-year/request/{externalId}")
    suspend fun getNewYearPromoResult(@Path("externalId") externalId: String):NewYearPromoDto
}
