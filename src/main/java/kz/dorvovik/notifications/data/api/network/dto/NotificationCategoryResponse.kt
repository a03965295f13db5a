/*
 * Carries one notification category as Gson reads it, with each property taken from its annotated
 * JSON key. Only description and image are declared nullable.
 */
package kz.dorvovik.notifications.data.api.network.dto

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.common.LocalizedMessage

class NotificationCategoryResponse(
    @SerializedName("description") val description: LocalizedMessage?,
    @SerializedName("id") val id: Long,
    @SerializedName("image") val image: String?,
    @SerializedName("newMessages") val newMessages: Long,
    @SerializedName("priority") val priority: Int,
    @SerializedName("title") val title: LocalizedMessage,
)
