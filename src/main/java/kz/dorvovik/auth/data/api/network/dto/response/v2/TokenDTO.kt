/*
 * Holds the tokens issued in an MFA response: the access token, the refresh token and the granted
 * scope names as a list.
 */
package kz.dorvovik.auth.data.api.network.dto.response.v2

import com.google.gson.annotations.SerializedName

class TokenDTO(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("scopes")
    val scopes: List<String>
)
