/*
 * Retrofit endpoints for card limits, each called as a suspend function with the card id
 * substituted into the path.
 */
package kz.dorvovik.limits.api.network.api

import kz.dorvovik.limits.api.network.dto.GetCardLimitsResponse
import kz.dorvovik.limits.api.network.dto.SetCardLimitConfirmRequest
import kz.dorvovik.otp.data.api.OtpResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ILimitApiClient {

    /**
     * Returns the card's current limits.
     */
    @GET("user/cards/{cardUid}/limits")
    suspend fun getCardLimits(@Path("cardUid") cardUid: String) : GetCardLimitsResponse

    /**
     * Starts a limit change with no body and returns an OtpResponse.
     */
    @POST("user/cards/{cardUid}/setlimits/request")
    suspend fun setCardLimit(@Path("cardUid") cardUid: String) : OtpResponse

    /**
     * Sends the chosen limit changes with the code as a JSON body and receives the updated limits
     * in the same shape as getCardLimits.
     */
    @POST("user/cards/{cardUid}/setlimits/confirm")
    suspend fun setCardLimitConfirm(
        @Path("cardUid") cardUid: String,
        @Body requestBody: SetCardLimitConfirmRequest,
    ) : GetCardLimitsResponse

}
