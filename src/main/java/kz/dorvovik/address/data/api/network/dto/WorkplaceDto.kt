/*
 * Gson model of the user's employment, sent when saving and returned when reading. Two flags mark
 * unemployment and public-official status.
 */
package kz.dorvovik.address.data.api.network.dto

import com.google.gson.annotations.SerializedName

class WorkplaceDto(
    @SerializedName("workplace")
    val workplace: String,
    @SerializedName("position")
    val position: String,
    @SerializedName("isUnemployed")
    val isUnemployed: Boolean,
    @SerializedName("isPublicOfficial")
    val isPublicOfficial: Boolean
)
