/*
 * Gson model of an OTP response: its parameters plus a type string.
 */
package kz.dorvovik.otp.data.api

import com.google.gson.annotations.SerializedName

import kz.dorvovik.common.impl.model.common.OtpParams

class OtpResponse(
    @SerializedName("otpParams") val otpParams: OtpParams,
    @SerializedName("type") val type: String,
)
