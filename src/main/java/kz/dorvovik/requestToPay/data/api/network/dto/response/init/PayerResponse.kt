/*
 * Gson model of one payer; the JSON key msisdn fills phoneNumber, and amount is read as a
 * BigDecimal.
 */
package kz.dorvovik.requestToPay.data.api.network.dto.response.init

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class PayerResponse(
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("msisdn") val phoneNumber: String,
    @SerializedName("name") val name: String
)
