/*
 * Declares the Retrofit endpoints for top-ups: OTP phone confirmation, creating new-card or
 * saved-card payments, reading cards, limits and third-party banks, and posting a 3-D Secure
 * check.
 */
package kz.dorvovik.topup.data.api.network.api

import kz.dorvovik.topup.data.api.network.dto.request.Check3DSRequest
import kz.dorvovik.topup.data.api.network.dto.request.CreateTopupPaymentRequest
import kz.dorvovik.topup.data.api.network.dto.request.SavedPaymentRequestBody
import kz.dorvovik.topup.data.api.network.dto.response.CreateTopupPaymentResponse
import kz.dorvovik.topup.data.api.network.dto.response.GetCardsResponse
import kz.dorvovik.topup.data.api.network.dto.response.GetLimitsResponse
import kz.dorvovik.topup.data.api.network.dto.response.ThirdPartyBankItemDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ITopupApiClient {

    /**
     * Both values are sent as query parameters rather than in a body; Retrofit leaves out the
     * fingerprint parameter when it is null.
     */
    @POST("top-up/confirm-phone")
    suspend fun confirmPhone(
        @Query("otp")
        otp: String,
        @Query("fingerprint")
        fingerprint: String?
    ): GetCardsResponse

    @POST("top-up/create-payment")
    suspend fun createPayment(
        @Body requestBody: CreateTopupPaymentRequest
    ): CreateTopupPaymentResponse

    /**
     * This uses the same body and response as createPayment, with version=2.0 fixed into the
     * request URL.
     */
    @POST("top-up/create-payment?version=2.0")
    suspend fun createPaymentV2(
        @Body requestBody: CreateTopupPaymentRequest
    ): CreateTopupPaymentResponse

    @POST("top-up/v2/create-payment")
    suspend fun createSavedPayment(
        @Body requestBody: SavedPaymentRequestBody
    ): CreateTopupPaymentResponse

    @GET("top-up/cards")
    suspend fun getCards(
        @Query("fingerprint") fingerprint: String?
    ): GetCardsResponse

    @GET("top-up/limits")
    suspend fun getLimits(): GetLimitsResponse

    @GET("issuer/third-party")
    suspend fun getThirdParty(): List<ThirdPartyBankItemDto>

    /**
     * No relative path is set here: the url argument is the full request target, and the reply is
     * read as a plain String.
     */
    @POST
    suspend fun check3Ds(
        @Url url: String,
        @Body requestBody: Check3DSRequest
    ): String
}
