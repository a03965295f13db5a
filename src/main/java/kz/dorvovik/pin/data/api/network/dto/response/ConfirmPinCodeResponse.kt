/*
 * Gson response of the confirm call. isPinCodeSet tells whether the PIN was set.
 */
package kz.dorvovik.pin.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

class ConfirmPinCodeResponse(
    @SerializedName("isPinCodeSet")
    val isPinCodeSet: Boolean
)
