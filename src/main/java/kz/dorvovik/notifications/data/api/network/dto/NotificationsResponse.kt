/*
 * Carries one page of notifications. The JSON key data fills notificationItems, alongside the page
 * number, page size and total.
 */
package kz.dorvovik.notifications.data.api.network.dto

import com.google.gson.annotations.SerializedName

class NotificationsResponse(
    @SerializedName("data") val notificationItems: List<NotificationItem>,
    @SerializedName("pageNumber") val pageNumber: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("total") val total: Int,
)
