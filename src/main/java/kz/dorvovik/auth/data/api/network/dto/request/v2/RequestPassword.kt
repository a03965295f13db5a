/*
 * Body carrying the password submitted for an MFA activation id.
 */
package kz.dorvovik.auth.data.api.network.dto.request.v2

import com.google.gson.annotations.SerializedName

class RequestPassword(
    @SerializedName("password")
    val password: String
)
