/*
 * Declares the bonus and cashback HTTP endpoints for Retrofit. Each suspend function is one GET or
 * POST relative to the client's base URL, and its response body is converted into the declared
 * return type. Withdrawal is split into an init call and a confirm call.
 */
package kz.dorvovik.bonus.data.api.network.api

import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.bonus.data.api.network.dto.BonusHeaderResponse
import kz.dorvovik.bonus.data.api.network.dto.BonusPersonalResponse
import kz.dorvovik.bonus.data.api.network.dto.BonusWithdrawConfirmResponse
import kz.dorvovik.bonus.data.api.network.dto.BonusWithdrawInitResponse
import kz.dorvovik.bonus.data.api.network.dto.SuperPowerResponse
import kz.dorvovik.bonus.data.api.network.dto.bonus_limit.BonusLimitResponse
import kz.dorvovik.bonus.data.api.network.dto.promo.BonusPromoResponse
import kz.dorvovik.bonus.data.api.network.dto.promo.BonusPromoResponseV2
import kz.dorvovik.bonus.data.api.network.dto.v2.BonusRankResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IBonusApiClient {

    @GET("user/bonus/info")
    suspend fun getBonusHeader(): BonusHeaderResponse

    @GET("user/bonus/personal")
    suspend fun getPersonalData(): List<BonusPersonalResponse>

    /**
     * Both dates go as query strings in whatever format the caller builds, since this interface
     * applies no date formatting.
     */
    @GET("user/bonus/history")
    suspend fun getHistory(
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String
    ): List<HistoryItem>

    /**
     * Takes no range parameters, unlike getHistory, so the server decides which entries to return.
     */
    @GET("user/bonus/history/top")
    suspend fun getBonusHistory(): List<HistoryItem>

    @GET("user/bonus/promotion")
    suspend fun getPromotionData(): List<BonusPromoResponse>

    /**
     * Uses the cashback path and returns a different response type from getPromotionData.
     */
    @GET("user/cashback/promo")
    suspend fun getPromotionDataV2(): List<BonusPromoResponseV2>

    @GET("user/bonus/sp/info")
    suspend fun getSuperPowerInfo(): SuperPowerResponse

    @GET("user/bonusrank")
    suspend fun getBonusRank(): BonusRankResponse

    @GET("user/history/bonus-limit/credit")
    suspend fun getBonusLimitCredit(): BonusLimitResponse

    /**
     * Sends a POST with no request body or query parameters.
     */
    @POST("user/bonus/withdraw")
    suspend fun initWithdraw(): BonusWithdrawInitResponse

    /**
     * Also takes no arguments, so no value from the init response is passed back through this
     * call.
     */
    @POST("user/bonus/withdraw/confirm")
    suspend fun confirmWithdraw(): BonusWithdrawConfirmResponse
}
