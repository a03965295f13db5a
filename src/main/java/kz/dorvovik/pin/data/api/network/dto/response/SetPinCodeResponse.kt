/*
 * Gson response of the PIN request call. It carries a type string and the OTP parameters used
 * before the confirm step.
 */
package kz.dorvovik.pin.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

import kz.dorvovik.common.impl.model.common.OtpParams

class SetPinCodeResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("otpParams")
    val otpParams: OtpParams
)
