/*
 * Parcelable message pairing a key with an optional text.
 */
package kz.dorvovik.common.entities.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LocalizedMessageEntity constructor(
    val key: String,
    val message: String?
):Parcelable {

    /**
     * Returns message when present and falls back to key when message is null, so the result is
     * never null; an empty message is returned as is.
     */
    val getText: String
        get() = if(message == null) key else message!!

    companion object {
        /**
         * Both fields are empty strings.
         */
        fun empty() = LocalizedMessageEntity(
            key = "",
            message = ""
        )
    }
}
