/*
 * Wraps the stage list returned by both stage endpoints.
 */
package kz.dorvovik.referral.data.api.network.dto

import com.google.gson.annotations.SerializedName

class RequirementsResponse(
    @SerializedName("stages")
    val stages: List<Stage>,
)
