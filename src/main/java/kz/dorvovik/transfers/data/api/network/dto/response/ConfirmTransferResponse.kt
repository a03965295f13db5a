/*
 * Gson-mapped result of confirming a transfer, holding only the BigDecimal transaction id.
 */
package kz.dorvovik.transfers.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class ConfirmTransferResponse(
	@SerializedName("transactionId")
	val transactionId: BigDecimal
)
