/*
 * Gson payload holding an OTP lifetime string and a maximum failure count.
 */
package kz.dorvovik.otp.data.api

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class OtpISOParams(
    @SerializedName("lifeTime") val lifeTime: String,
    @SerializedName("maxFail") val maxFail: BigDecimal,
)
