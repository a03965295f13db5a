/*
 * Declares the Retrofit endpoints for transfers and card cash-out, and Retrofit resolves each path
 * against its base URL. Every call is a suspend function. Transfers and cash-outs both run as a
 * create call followed by a confirm call, and each confirm request carries an id together with a
 * one-time password. Limits for both flows come back as the same response type.
 */
package kz.dorvovik.transfers.data.api.network.api

import kz.dorvovik.topup.data.api.network.dto.response.GetLimitsResponse
import kz.dorvovik.transfers.data.api.network.dto.request.CashOutConfirmRequest
import kz.dorvovik.transfers.data.api.network.dto.request.CashOutCreateRequest
import kz.dorvovik.transfers.data.api.network.dto.request.ConfirmTransferRequest
import kz.dorvovik.transfers.data.api.network.dto.request.CreateTransferRequest
import kz.dorvovik.transfers.data.api.network.dto.response.CashOutConfirmResponse
import kz.dorvovik.transfers.data.api.network.dto.response.CashOutCreateResponse
import kz.dorvovik.transfers.data.api.network.dto.response.ConfirmTransferResponse
import kz.dorvovik.transfers.data.api.network.dto.response.CreateTransferResponse
import kz.dorvovik.transfers.data.api.network.dto.response.GetBalanceResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ITransferApiClient {

    @POST("transfer/confirm")
    suspend fun confirmTransfer(
        @Body request: ConfirmTransferRequest,
    ): ConfirmTransferResponse

    @POST("transfer/create")
    suspend fun createTransfer(
        @Body request: CreateTransferRequest,
    ): CreateTransferResponse

    /**
     * The currency goes out as an integer query parameter, so 1 produces
     * transfer/balance?currency=1.
     */
    @GET("transfer/balance")
    suspend fun getBalance(
        @Query("currency") currency: Int,
    ): GetBalanceResponse

    @GET("transfer/limits")
    suspend fun getLimits(): GetLimitsResponse

    /**
     * Cash-out limits are requested per incoming type, which is the same value
     * CashOutCreateRequest sends under that key.
     */
    @GET("user/cash-out/limits")
    suspend fun getCashOutLimits(
        @Query("incomingType") incomingType: String,
    ): GetLimitsResponse

    @POST("user/cash-out/create")
    suspend fun createCashOutRequest(
        @Body request: CashOutCreateRequest,
    ): CashOutCreateResponse

    @POST("user/cash-out/confirm")
    suspend fun confirmCashOutRequest(
        @Body request: CashOutConfirmRequest,
    ): CashOutConfirmResponse

}
