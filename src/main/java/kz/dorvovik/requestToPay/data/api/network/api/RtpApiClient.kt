/*
 * Declares the suspending Retrofit calls for request-to-pay. They accept, reject and confirm a
 * transaction by its id, read payer and payee history, read initiation limits, look up a payer by
 * phone number and start a new request. Each call suspends until the response body is converted
 * into the declared return type.
 */
package kz.dorvovik.requestToPay.data.api.network.api

import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionConfirmRequest
import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionRequest
import kz.dorvovik.requestToPay.data.api.network.dto.request.init.RtpInitiateRequest
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.PayeeHistory
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.PayerHistory
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.RtpInitResponse
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.RtpInitiateResponse
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.RtpLimitsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RtpApiClient {

    /**
     * Paths that start with a slash resolve from the host root, while the relative paths further
     * down resolve against the base URL's path.
     */
    @POST("/r2p/transaction/create")
    suspend fun agreeTransaction(@Body transactionRequest: TransactionRequest): String

    @POST("/r2p/transaction/reject")
    suspend fun rejectTransaction(@Body transactionRequest: TransactionRequest): String

    /**
     * Confirmation sends the one-time code along with the transaction id; the three transaction
     * calls return the response body as a String.
     */
    @POST("/r2p/transaction/confirm")
    suspend fun confirmTransaction(@Body transactionConfirmRequest: TransactionConfirmRequest): String

    @GET("/r2p/history/payer")
    suspend fun getPayerHistory(): List<PayerHistory>

    @GET("/r2p/history/payee")
    suspend fun getPayeeHistory(): List<PayeeHistory>

    @GET("r2p/transaction/initiate-limits")
    suspend fun initiateLimits(): RtpLimitsResponse

    @GET("r2p/payer/{msisdn}/init")
    suspend fun initRtp(@Path("msisdn") phoneNumber: String): RtpInitResponse

    @POST("r2p/payment/initiate")
    suspend fun initiateRtp(@Body request: RtpInitiateRequest): RtpInitiateResponse
}
