/*
 * Describes the next authentication factor: its key, whether action is required, and
 * factor-specific data read from JSON "data".
 */
package kz.dorvovik.auth.data.api.network.dto.response.v2

import com.google.gson.annotations.SerializedName

class NextFactorDTO(
    @SerializedName("data")
    val nextFactorData: NextFactorDataDTO,
    @SerializedName("actionRequired")
    val actionRequired: Boolean,
    @SerializedName("key")
    val key: String
)
