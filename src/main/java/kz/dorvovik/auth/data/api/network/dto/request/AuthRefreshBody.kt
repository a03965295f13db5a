/*
 * Body for token refresh and log-off, serialized by Gson with the account and refresh token.
 */
package kz.dorvovik.auth.data.api.network.dto.request

import com.google.gson.annotations.SerializedName

class AuthRefreshBody(
    @SerializedName("account")
    val account: String,
    @SerializedName("refreshToken")
    val refreshToken: String
)
