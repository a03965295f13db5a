/*
 * Gson model of two server limits: lifeTime is kept as raw text, not parsed, and maxFail is read
 * as a BigDecimal.
 */
package kz.dorvovik.payments.data.api.network.dto.response.payment

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class OtpISOParams(
    @field:SerializedName("lifeTime")
    val lifeTime: String,

    @field:SerializedName("maxFail")
    val maxFail: BigDecimal
) {

}
