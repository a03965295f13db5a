/*
 * One requirement stage, with a localized title and description, an active flag and an order
 * number.
 */
package kz.dorvovik.referral.data.api.network.dto

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.common.LocalizedMessage

class Stage(
    @SerializedName("description")
    val description: LocalizedMessage,

    @SerializedName("isActive")
    val isActive: Boolean,

    @SerializedName("order")
    val order: Int,

    @SerializedName("title")
    val title: LocalizedMessage,
)
