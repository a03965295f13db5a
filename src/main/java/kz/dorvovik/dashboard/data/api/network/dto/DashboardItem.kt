/*
 * Gson-mapped entry of the dashboard item list; id and weight arrive as BigDecimal, and only the
 * title is declared nullable.
 */
package kz.dorvovik.dashboard.data.api.network.dto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import kz.dorvovik.common.impl.model.common.LocalizedMessage

class DashboardItem(
    @SerializedName("id") val id: BigDecimal, @SerializedName("source") val source: String,
    @SerializedName("title") val title: LocalizedMessage?,
    @SerializedName("type") val type: String,
    @SerializedName("weight") val weight: BigDecimal
)
