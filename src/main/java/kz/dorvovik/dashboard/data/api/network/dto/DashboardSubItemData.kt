/*
 * Gson-mapped element of an item's data array. Its numeric fields arrive as BigDecimal, and every
 * property is typed non-null, though Gson can still leave missing ones null.
 */
package kz.dorvovik.dashboard.data.api.network.dto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.LocalizedMessage

class DashboardSubItemData(
    @SerializedName("id") val id: BigDecimal,
    @SerializedName("image") val image: String,
    @SerializedName("priority") val priority: BigDecimal,
    @SerializedName("redirect") val redirect: Action,
    @SerializedName("title") val title: LocalizedMessage
)
