/*
 * Gson-mapped cashback payload of a dashboard item, with every field nullable. The deserializer in
 * DashboardItemResponse picks this type when the item's data object has a balance field.
 */
package kz.dorvovik.dashboard.data.api.network.dto

import com.google.gson.annotations.SerializedName

import kz.dorvovik.common.impl.model.common.LocalizedMessage
import kz.dorvovik.common.impl.model.common.RoundedValue
import kz.dorvovik.common.impl.model.dashboard.DashboardLink

class DashboardCashbackData(
    @SerializedName("balance") val balance: RoundedValue?,
    @SerializedName("description") val description: LocalizedMessage?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("link") val link: DashboardLink?
)
