package kz.dorvovik.payments.data.api.network.dto.response

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.common.OtpParams
import kz.dorvovik.common.impl.sharing.CreatePaymentConfirmationMode
import kz.dorvovik.payments.data.api.network.dto.response.payment.CreatedPayment

/**
 * Response to creating a payment. It carries the confirmation mode, the OTP parameters and the
 * created payment. Unlike CreatePaymentOtpResponse, it uses OtpParams and declares every field
 * non-null.
 */
class CreatePaymentResponse(
    @SerializedName("confirmationMode") val confirmationMode: CreatePaymentConfirmationMode,
    @SerializedName("otpParams") val otpParams: OtpParams,
    @SerializedName("createdPayment") val createdPayment: CreatedPayment
)
