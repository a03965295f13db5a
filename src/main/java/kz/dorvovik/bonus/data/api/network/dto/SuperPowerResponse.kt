/*
 * Gson model for a superpower card; header and image may be absent, while description is required.
 */
package kz.dorvovik.bonus.data.api.network.dto

import com.google.gson.annotations.SerializedName

class SuperPowerResponse(
    @SerializedName("header")
    val header: Message?,
    @SerializedName("description")
    val description: Message,
    @SerializedName("image")
    val image: String?,
)
