/*
 * Retrofit interface of suspend GET calls for dashboard data: one card's full data, the item list,
 * a single item's details, the balance and a stub. Each call has to run inside a coroutine, and
 * Retrofit fills the path segments and query values from the annotated arguments.
 */
package kz.dorvovik.dashboard.data.api.network.api

import java.util.ArrayList

import kz.dorvovik.card.data.api.network.dto.DashboardCardFullDataResponse
import kz.dorvovik.dashboard.data.api.network.dto.DashboardBalanceResponse
import kz.dorvovik.dashboard.data.api.network.dto.DashboardItem
import kz.dorvovik.dashboard.data.api.network.dto.DashboardItemResponse
import kz.dorvovik.dashboard.data.api.network.dto.stub.DashboardStub

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IDashboardApiClient {
    @GET("user/cards/{cardUid}/data")
    suspend fun getDashboardCardFullData(@Path("cardUid") cardUid: String): DashboardCardFullDataResponse

    @GET("user/dashboard/items")
    suspend fun getDashboardItems(): ArrayList<DashboardItem>

    @GET("user/dashboard/items/{itemId}")
    suspend fun getDashboardItem(@Path("itemId") itemId: String): DashboardItemResponse

    /**
     * The currency goes out as an integer query parameter, not as a path segment.
     */
    @GET("user/v2/dashboard/balance")
    suspend fun getDashboardBalance(@Query("currency") currency: Int): DashboardBalanceResponse

    @GET("user/stub/dashboard")
    suspend fun getDashboardStub(): DashboardStub
}
