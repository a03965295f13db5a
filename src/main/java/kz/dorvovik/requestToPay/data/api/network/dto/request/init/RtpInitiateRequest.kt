/*
 * Request body that starts a request-to-pay from a list of payers and a total amount.
 */
package kz.dorvovik.requestToPay.data.api.network.dto.request.init

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class RtpInitiateRequest(
    @SerializedName("payers")
    val payers: List<PayerRequest>,
    @SerializedName("totalAmount")
    val totalAmount: BigDecimal
)
