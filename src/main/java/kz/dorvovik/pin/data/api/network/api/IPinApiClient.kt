/*
 * Retrofit suspend endpoints for the two-step card PIN setup. First a request call on the card
 * returns OTP parameters. Then a confirm call posts the OTP and the new PIN for the same card.
 */
package kz.dorvovik.pin.data.api.network.api

import kz.dorvovik.pin.data.api.network.dto.request.ConfirmPinCodeRequest
import kz.dorvovik.pin.data.api.network.dto.response.ConfirmPinCodeResponse
import kz.dorvovik.pin.data.api.network.dto.response.SetPinCodeResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface IPinApiClient {

    /**
     * Has no body: the card id in the path selects the card.
     */
    @POST(value = "user/cards/{cardUid}/setpincode/request")
    suspend fun setPinCodeInit(
        @Path(value = "cardUid") cardUid: String
    ): SetPinCodeResponse

    @POST(value = "user/cards/{cardUid}/setpincode/confirm")
    suspend fun setPinCodeConfirm(
        @Path(value = "cardUid") cardUid: String,
        @Body request: ConfirmPinCodeRequest
    ): ConfirmPinCodeResponse

}
