package kz.dorvovik.payments.data.api.network.dto.response

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.common.RoundedValue

/**
 * Result of confirming a payment's OTP. Both the id and the amount may be absent.
 */
class CreatePaymentConfirmOtpResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("amount") val amount: RoundedValue?
)
