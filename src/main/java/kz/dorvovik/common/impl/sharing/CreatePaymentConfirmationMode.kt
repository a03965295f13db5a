/*
 * Lists payment confirmation modes; each serialized name matches its constant name exactly.
 */
package kz.dorvovik.common.impl.sharing

import com.google.gson.annotations.SerializedName

enum class CreatePaymentConfirmationMode {
    @SerializedName("OTP")
    OTP,

    @SerializedName("NONE")
    NONE,

    @SerializedName("CALL_SEND_OTP")
    CALL_SEND_OTP
}
