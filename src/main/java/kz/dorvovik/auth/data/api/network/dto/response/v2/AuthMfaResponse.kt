/*
 * Carries one MFA step result: the auth session id, plus a token and a next factor, both nullable.
 */
package kz.dorvovik.auth.data.api.network.dto.response.v2

import com.google.gson.annotations.SerializedName

class AuthMfaResponse(
    @SerializedName("authSessionId")
    val authSessionId: String,
    @SerializedName("token")
    val token: TokenDTO? = null,
    @SerializedName("nextFactor")
    val nextFactor: NextFactorDTO? = null
)
