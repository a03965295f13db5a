/*
 * Gson-mapped content for a dashboard stub: title and description are declared non-null localized
 * messages, while the image, actions and additional message may be absent and read as null.
 */
package kz.dorvovik.dashboard.data.api.network.dto.stub

import com.google.gson.annotations.SerializedName

import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.LocalizedMessage

class Content(
    @SerializedName("title") val title: LocalizedMessage,
    @SerializedName("description") val description: LocalizedMessage,
    @SerializedName("statusImage") val statusImage: String?,
    @SerializedName("actions")val actions: List<Action>?,
    @SerializedName("additionalMessage")val additionalMessage: LocalizedMessage?,
)
