/*
 * Server text made of a required key and an optional message.
 */
package kz.dorvovik.bonus.data.api.network.dto

import com.google.gson.annotations.SerializedName

class Message(
    @SerializedName("key")
    val key: String,
    @SerializedName("message")
    val message: String?,
) {

    /**
     * Falls back to key only when message is null, not when it is empty.
     */
    val getText: String
        get() = message ?: key
}
