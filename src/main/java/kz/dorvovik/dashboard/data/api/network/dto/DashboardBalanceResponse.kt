/*
 * Gson-mapped balance reply in which account and total are typed non-null, while mobile and
 * overdraft may be null when missing.
 */
package kz.dorvovik.dashboard.data.api.network.dto

import com.google.gson.annotations.SerializedName

import kz.dorvovik.common.impl.model.common.RoundedValue

class DashboardBalanceResponse(
    @SerializedName("account") val account: RoundedValue,
    @SerializedName("mobile") val mobile: RoundedValue?,
    @SerializedName("total") val total: RoundedValue,
    @SerializedName("overdraft") val overdraft: RoundedValue?

)
