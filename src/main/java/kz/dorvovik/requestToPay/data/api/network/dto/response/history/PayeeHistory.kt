/*
 * Payee-side history entry for one operation, with its status, the payers asked to pay, the total
 * requested, and how many of the total payer count have paid. The creation time stays an unparsed
 * string.
 */
package kz.dorvovik.requestToPay.data.api.network.dto.response.history

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class PayeeHistory(
    @SerializedName("operationId")
    val operationId: Long,
    @SerializedName("status")
    val status: String,
    @SerializedName("payers")
    val payers: List<Payer>,
    @SerializedName("totalReqAmount")
    val totalReqAmount: BigDecimal,
    @SerializedName("totalPayersCount")
    val totalPayersCount: Int,
    @SerializedName("countOfPayersPaid")
    val countOfPayersPaid: Int,
    @SerializedName("operationCreatedDateTime")
    val operationCreatedDateTime: String
)
