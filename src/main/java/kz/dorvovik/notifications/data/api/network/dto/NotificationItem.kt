/*
 * Carries one notification as Gson reads it, with created kept as the unparsed string from the
 * server.
 */
package kz.dorvovik.notifications.data.api.network.dto

import com.google.gson.annotations.SerializedName

class NotificationItem(
    @SerializedName("created") val created: String,
    @SerializedName("id") val id: Long,
    @SerializedName("message") val message: String,
    @SerializedName("read") val read: Boolean,
    @SerializedName("title") val title: String,
)
