/*
 * Gson model holding the payer entries and a separate totalAmount; nothing here checks that the
 * total equals their sum.
 */
package kz.dorvovik.requestToPay.data.api.network.dto.response.init

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class RtpInitiateResponse(
    @SerializedName("payers") val payers: List<PayerResponse>,
    @SerializedName("totalAmount") val totalAmount: BigDecimal,
)
