/*
 * One payer entry in an initiate request: the phone number, requested amount and bank name are
 * required, and the full name defaults to null.
 */
package kz.dorvovik.requestToPay.data.api.network.dto.request.init

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class PayerRequest(
    @SerializedName("msisdn")
    val phoneNumber: String,
    @SerializedName("reqAmount")
    val reqAmount: BigDecimal,
    @SerializedName("issuerName")
    val bankName: String,
    @SerializedName("fullName")
    val fullName: String? = null
)
