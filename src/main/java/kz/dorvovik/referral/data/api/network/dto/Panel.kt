/*
 * Panel content, made up of a localized title, a localized description and an image string.
 */
package kz.dorvovik.referral.data.api.network.dto

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.common.LocalizedMessage

class Panel(
    @SerializedName("description")
    val description: LocalizedMessage,

    @SerializedName("image")
    val image: String,

    @SerializedName("title")
    val title: LocalizedMessage
)
