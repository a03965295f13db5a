package kz.dorvovik.common.impl.model.common

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Class with OTP [lifeTime] and [maxFail]
 */
class OtpParams(
    @SerializedName("lifeTime") val lifeTime: Double,
    @SerializedName("maxFail") val maxFail: BigDecimal
               )
