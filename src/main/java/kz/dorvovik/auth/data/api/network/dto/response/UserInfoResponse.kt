/*
 * Gson reads optional language and userId fields, and leaves either null when absent.
 */
package kz.dorvovik.auth.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

class UserInfoResponse(
    @SerializedName("language")
    val language: String?,
    @SerializedName("userId")
    val userId: String?,
)
