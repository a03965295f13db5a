/*
 * Parcelable card action model with Room annotations: title and description are embedded
 * LocalizedMessage values, and a nested converter stores a single action as Gson JSON text. The
 * companion holds known action key strings, and isVisible derives visibility from the status
 * string.
 */
package kz.dorvovik.common.impl.model.card

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize
import kz.dorvovik.common.impl.model.common.LocalizedMessage

@TypeConverters
@Parcelize
data class CardAction(

    @PrimaryKey val actionKey: String?,
    @Embedded val description: LocalizedMessage?,
    val icon: String?,
    val status: String?,
    @Embedded val title: LocalizedMessage?

) : Parcelable {

    companion object {

        /**
         * Known values for actionKey; several differ from their constant names, for example
         * CARD_BLOCK is "BLOCK".
         */
        const val TRANSFER = "TRANSFER"
        const val TOP_UP = "TOP_UP"
        const val CARD_BLOCK = "BLOCK"
        const val CARD_UNBLOCK = "UNBLOCK"
        const val VISA_ALIAS = "VISA_ALIAS"
        const val CARD_LIMITS = "LIMITS"
        const val CARD_PIN = "PIN"

        /**
         * Round-trips one CardAction through Gson JSON, creating a new Gson instance on each call.
         */
        class Converter {
            @TypeConverter
            fun fromMessage(message: CardAction): String {
                return Gson().toJson(message)
            }

            @TypeConverter
            fun toMessage(data: String): CardAction {
                return Gson().fromJson(data, CardAction::class.java)
            }
        }

    }

    /**
     * Case-insensitive, so "enable" and "Enable" give true; a null status or any other value gives
     * false.
     */
    fun isVisible() = status?.uppercase() == "ENABLE"

}
