/*
 * Holds the reply to the add request: a type string, OTP parameters for the confirm step, and the
 * id that the confirm endpoint expects.
 */
package kz.dorvovik.code_word.data.api.network.dto

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.common.OtpParams
import java.math.BigDecimal

class AddCodeWordResponse(
    @SerializedName("type")
    val type: String,

    @SerializedName("otpParams")
    val otpParams: OtpParams,

    @SerializedName("codewordId")
    val codewordId: BigDecimal
)
