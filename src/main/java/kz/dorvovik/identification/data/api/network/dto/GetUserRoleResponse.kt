/*
 * Gson body of the role request, holding one nullable role string.
 */
package kz.dorvovik.identification.data.api.network.dto

import com.google.gson.annotations.SerializedName

class GetUserRoleResponse(
    @SerializedName("role") val role: String?,
)
