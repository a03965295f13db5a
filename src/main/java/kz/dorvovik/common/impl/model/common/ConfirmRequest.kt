/*
 * Request body that carries a one-time code under the JSON key "otp".
 */
package kz.dorvovik.common.impl.model.common

import com.google.gson.annotations.SerializedName

open class ConfirmRequest(
    @SerializedName("otp") val otp: String)
