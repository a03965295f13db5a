/*
 * Gson-mapped overdraft payload, chosen when an item's data object lacks a balance field. As a
 * data class it compares by all five properties, and only link is nullable.
 */
package kz.dorvovik.dashboard.data.api.network.dto

import com.google.gson.annotations.SerializedName

import kz.dorvovik.common.impl.model.common.LocalizedMessage
import kz.dorvovik.common.impl.model.dashboard.DashboardLink

data class DashboardOverdraftData(
    @SerializedName("title") val title: LocalizedMessage,
    @SerializedName("description") val description: LocalizedMessage,
    @SerializedName("status") val status: OverdraftStatus,
    @SerializedName("image") val image: String,
    @SerializedName("link") val link: DashboardLink?
)
