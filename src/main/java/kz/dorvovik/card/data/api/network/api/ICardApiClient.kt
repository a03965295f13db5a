/*
 * Declares Retrofit suspend endpoints for the card screens, with paths relative to the client's
 * base URL. Three reads return the dashboard cards, the full data for one card uid, and the
 * virtual card. Blocking and unblocking each use a pair of calls. The request call takes only the
 * card uid and returns an OtpResponse. The confirm call posts a ConfirmRequest body for the same
 * uid and returns the updated DashboardCard.
 */
package kz.dorvovik.card.data.api.network.api

import androidx.annotation.Keep
import kz.dorvovik.card.data.api.network.dto.DashboardCardFullDataResponse
import kz.dorvovik.card.data.api.network.dto.VirtualCard
import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.common.impl.model.dashboard.DashboardCard
import kz.dorvovik.otp.data.api.OtpResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Keep stops code shrinking from removing or renaming this interface, which Retrofit reads at
 * runtime.
 */
@Keep
interface ICardApiClient {
    @GET("user/dashboard/cards")
    suspend fun getDashboardCards(): ArrayList<DashboardCard>

    @GET("user/cards/{cardUid}/data")
    suspend fun getCardFullData(
        @Path("cardUid") cardUid: String,
    ): DashboardCardFullDataResponse

    @GET("user/cards/view")
    suspend fun getVirtualCard(): VirtualCard

    @POST("user/cards/{cardUid}/block/request")
    suspend fun postCardBlock(
        @Path("cardUid") cardUid: String,
    ): OtpResponse

    @POST("user/cards/{cardUid}/block/confirm")
    suspend fun postCardBlockConfirm(
        @Path("cardUid") cardUid: String,
        @Body request: ConfirmRequest,
    ): DashboardCard

    @POST("user/cards/{cardUid}/unblock/request")
    suspend fun postCardUnblock(
        @Path("cardUid") cardUid: String,
    ): OtpResponse

    @POST("user/cards/{cardUid}/unblock/confirm")
    suspend fun postCardUnblockConfirm(
        @Path("cardUid") cardUid: String,
        @Body request: ConfirmRequest,
    ): DashboardCard
}
