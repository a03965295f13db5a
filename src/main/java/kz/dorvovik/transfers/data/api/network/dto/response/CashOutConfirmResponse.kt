/*
 * Gson-mapped result of confirming a cash-out: the transaction's Long id and a localized status
 * message.
 */
package kz.dorvovik.transfers.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

import kz.dorvovik.common.impl.model.common.LocalizedMessage

class CashOutConfirmResponse(
	@SerializedName("transactionId")
	val transactionId: Long,
	@SerializedName("status")
	val status: LocalizedMessage
)
