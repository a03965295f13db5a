/*
 * Card issuer details: a numeric id, a display name and an optional icon string.
 */
package kz.dorvovik.topup.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

class IssuerInfo(
    @SerializedName("icon") val icon: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
