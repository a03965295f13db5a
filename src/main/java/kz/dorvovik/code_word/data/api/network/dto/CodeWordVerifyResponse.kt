/*
 * Reply of the verify call, saying whether an active code word exists.
 */
package kz.dorvovik.code_word.data.api.network.dto

import com.google.gson.annotations.SerializedName

class CodeWordVerifyResponse(
    @SerializedName("hasActiveCodeword")
    val hasActiveCodeword: Boolean
)
