/*
 * Key and optional message; getText yields message, or key when message is null.
 */
package kz.dorvovik.feature_qna.data.network.dto

import com.google.gson.annotations.SerializedName

data class Message (
    @SerializedName("key")
    val key: String,
    @SerializedName("message")
    val message: String?

) {
    val getText: String
        get() {
        return message ?: key
    }
}
