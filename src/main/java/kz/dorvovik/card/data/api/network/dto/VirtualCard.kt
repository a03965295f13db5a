/*
 * Gson model for the virtual card call that pairs the card's data with its display style and a
 * type string kept as received.
 */
package kz.dorvovik.card.data.api.network.dto

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.dashboard.DashboardCardData
import kz.dorvovik.common.impl.model.dashboard.DashboardCardStyle

class VirtualCard(
    @SerializedName("data")
    val data: DashboardCardData,
    @SerializedName("style")
    val style: DashboardCardStyle,
    @SerializedName("type")
    val type: String,
)
