/*
 * Limits list returned by both the read and confirm endpoints; it is null when the JSON has no
 * limits field.
 */
package kz.dorvovik.limits.api.network.dto

import com.google.gson.annotations.SerializedName

class GetCardLimitsResponse(
    @SerializedName("limits")
    val limits: List<Limit>?,
)
