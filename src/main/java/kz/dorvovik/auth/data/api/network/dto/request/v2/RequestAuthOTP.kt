/*
 * Body carrying the OTP code when activating an MFA activation id.
 */
package kz.dorvovik.auth.data.api.network.dto.request.v2

import com.google.gson.annotations.SerializedName

class RequestAuthOTP(
    @SerializedName("code")
    val code: String
)
