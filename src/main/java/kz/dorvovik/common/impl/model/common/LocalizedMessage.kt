/*
 * Holds a message that has a key and localized text, is Parcelable, and can be stored by Room as
 * JSON through Converter.
 */
package kz.dorvovik.common.impl.model.common

import android.os.Parcelable
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@TypeConverters(LocalizedMessage.Companion.Converter::class)
data class LocalizedMessage(
    @SerializedName("key") val key: String?,
    @SerializedName("message") val message: String?
                           ) : Parcelable {

    /**
     * Falls back from message to key to EMPTY_ERROR. A null message with key "err.x" gives
     * "err.x", and both null give "EMPTY ERROR".
     */
    val messageOrKey: String get() = message ?: key ?: EMPTY_ERROR

    companion object {
        const val EMPTY_ERROR = "EMPTY ERROR"

        /**
         * Unlike Action's converter, both functions take non-null types, so Room must supply a
         * value.
         */
        class Converter {
            @TypeConverter
            fun fromMessage(message: LocalizedMessage): String =
                    Gson().toJson(message)

            @TypeConverter
            fun toMessage(data: String): LocalizedMessage =
                    Gson().fromJson(data, LocalizedMessage::class.java)
        }
    }
}
