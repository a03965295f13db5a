package kz.dorvovik.payments.data.api.network.dto.response

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.sharing.CreatePaymentConfirmationMode
import kz.dorvovik.payments.data.api.network.dto.response.payment.OtpISOParams

/**
 * Response to requesting a payment OTP. It gives the confirmation mode and its parameters, typed
 * as OtpISOParams, and both may be null.
 */
class CreatePaymentOtpResponse(
    @SerializedName("confirmationMode") val confirmationMode: CreatePaymentConfirmationMode?,
    @SerializedName("otpParams") val otpParams: OtpISOParams?
)
