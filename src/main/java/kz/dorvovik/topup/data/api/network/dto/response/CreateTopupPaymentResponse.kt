/*
 * Result of creating a top-up payment: a BigDecimal transaction id and amount, an optional masked
 * PAN and status, and a nullable CnpResponse with the 3-D Secure redirect data.
 */
package kz.dorvovik.topup.data.api.network.dto.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class CreateTopupPaymentResponse(
    @SerializedName("transactionId") val transactionId: BigDecimal,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("panMasked") val panMasked: String? = null,
    @SerializedName("customerReference") val customerReference: String? = null,
    @SerializedName("cnpTransactionStatus") val cnpTransactionStatus: String? = null,
    @SerializedName("cnp3dsUrlResponse") val cnp3dsUrlResponse: CnpResponse?
)
