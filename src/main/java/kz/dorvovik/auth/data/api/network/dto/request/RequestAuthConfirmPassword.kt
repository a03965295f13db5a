/*
 * Gson body for username and password confirmation; both may be null, and Gson omits null fields
 * by default.
 */
package kz.dorvovik.auth.data.api.network.dto.request

import com.google.gson.annotations.SerializedName

class RequestAuthConfirmPassword(
    @SerializedName("username")
    val username: String?,
    @SerializedName("password")
    val password: String?
)
