/*
 * Holds a card's expiry as numeric month and year. The nested Converter maps it to and from a Gson
 * JSON string for Room.
 */
package kz.dorvovik.common.impl.model.dashboard

import androidx.room.TypeConverter
import com.google.gson.Gson

data class DashboardCardExpiration(
    val month: Int,
    val year: Int
) {
    companion object {
        class Converter {
            @TypeConverter
            fun toMessage(data: String): DashboardCardExpiration {
                return Gson().fromJson(data, DashboardCardExpiration::class.java)
            }

            @TypeConverter
            fun fromMessage(message: DashboardCardExpiration): String {
                return Gson().toJson(message)
            }
        }
    }
}
