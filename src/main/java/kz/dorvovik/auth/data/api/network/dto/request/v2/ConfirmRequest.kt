/*
 * Body confirming an MFA session by its authSessionId, sent through confirmMfa.
 */
package kz.dorvovik.auth.data.api.network.dto.request.v2

import com.google.gson.annotations.SerializedName

class ConfirmRequest(
    @SerializedName("authSessionId")
    val authSessionId: String
)
