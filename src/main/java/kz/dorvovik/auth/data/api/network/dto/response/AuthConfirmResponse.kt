/*
 * Holds the token response that Gson deserializes: access and refresh tokens, their lifetimes as
 * BigDecimal, token type, session state and scope, each bound to a snake_case or hyphenated JSON
 * key.
 */
package kz.dorvovik.auth.data.api.network.dto.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class AuthConfirmResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: BigDecimal,
    @SerializedName("refresh_expires_in")
    val refreshExpiresIn: BigDecimal,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("not-before-policy")
    val notBeforePolicy: BigDecimal,
    @SerializedName("session_state")
    val sessionState: String,
    @SerializedName("scope")
    val scope: String
)
