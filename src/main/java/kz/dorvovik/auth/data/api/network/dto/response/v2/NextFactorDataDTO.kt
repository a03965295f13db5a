/*
 * Holds the parameters of a next factor: a required uid, plus optional lifeTime, length,
 * maxAttempts and maxFailCount limits that stay null when absent.
 */
package kz.dorvovik.auth.data.api.network.dto.response.v2

import com.google.gson.annotations.SerializedName

class NextFactorDataDTO(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("lifeTime")
    val lifeTime: Int? = null,
    @SerializedName("length")
    val length: Int? = null,
    @SerializedName("maxAttempts")
    val maxAttempts: Int? = null,
    @SerializedName("maxFailCount")
    val maxFailCount: Int? = null
)
