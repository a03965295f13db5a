/*
 * Gson-mapped result of creating a cash-out: its Long transaction id, a confirmation-mode string
 * and an otpParams value of type Params.
 */
package kz.dorvovik.transfers.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

import kz.dorvovik.transfers.data.api.network.dto.Params

class CashOutCreateResponse(
	@SerializedName("transactionId")
	val transactionId: Long,
	@SerializedName("confirmationMode")
	val confirmationMode: String,
	@SerializedName("otpParams")
	val otpParams: Params
)
