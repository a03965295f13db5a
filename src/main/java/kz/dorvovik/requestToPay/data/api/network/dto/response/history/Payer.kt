/*
 * History detail for one payer. The requested amount, status and phone number are non-null, while
 * the full name, payment time and error details may be null.
 */
package kz.dorvovik.requestToPay.data.api.network.dto.response.history

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class Payer(
    @SerializedName("reqAmount")
    val reqAmount: BigDecimal,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("transactionStatus")
    val transactionStatus: String,
    @SerializedName("msisdn")
    val phoneNumber: String,
    @SerializedName("paymentDateTime")
    val paymentDateTime: String?,
    @SerializedName("payerErrorDetails")
    val payerErrorDetails: PayerErrorDetails?
)
