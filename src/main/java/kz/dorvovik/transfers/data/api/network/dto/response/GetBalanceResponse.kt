/*
 * Gson-mapped balance split into account, mobile and total RoundedValue parts; only mobile is
 * nullable, so the JSON may omit it or send null.
 */
package kz.dorvovik.transfers.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

import kz.dorvovik.common.impl.model.common.RoundedValue

class GetBalanceResponse(
	@SerializedName("account")
	val account: RoundedValue,
	@SerializedName("mobile")
	val mobile: RoundedValue?,
	@SerializedName("total")
	val total: RoundedValue
)
