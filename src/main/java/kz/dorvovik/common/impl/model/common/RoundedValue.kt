/*
 * Pairs a display string with its numeric BigDecimal amount. It is Parcelable and can be stored by
 * Room as JSON through Converter.
 */
package kz.dorvovik.common.impl.model.common

import android.os.Parcelable
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
@TypeConverters(RoundedValue.Companion.Converter::class)
data class RoundedValue(
    @SerializedName("formatted") val formatted: String?,
    @SerializedName("value") val value: BigDecimal?
) : Parcelable {
    /**
     * Prefers the server-formatted text. Otherwise it uses the BigDecimal's own toString, so a
     * value of 1.50 with no formatted text gives "1.50". Both null gives null.
     */
    val getFormattedValue: String?
        get() = formatted ?: value?.toString()

    /**
     * Overrides the data-class default so the derived display value also appears in logs.
     */
    override fun toString(): String =
        "RoundedValue(formatted=$formatted, value=$value, getFormattedValue=$getFormattedValue)"

    companion object {
        class Converter {
            @TypeConverter
            fun fromValue(value: RoundedValue): String =
                Gson().toJson(value)

            @TypeConverter
            fun toValue(data: String): RoundedValue =
                Gson().fromJson(data, RoundedValue::class.java)
        }
    }
}
