/*
 * Gson-mapped result of creating a transfer: one BigDecimal transaction id, the same type
 * confirmTransfer accepts.
 */
package kz.dorvovik.transfers.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class CreateTransferResponse(
	@SerializedName("transactionId")
	val transactionId: BigDecimal,
)
