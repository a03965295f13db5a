/*
 * Holds the new code word and its hint, sent as the add request's JSON body.
 */
package kz.dorvovik.code_word.data.api.network.dto

import com.google.gson.annotations.SerializedName

class AddCodeWordRequest(
    @SerializedName("codeword")
    val codeword: String,
    @SerializedName("hint")
    val hint: String,
)
