/*
 * Wraps a single style type string. The Converter, registered by the class annotation, maps it to
 * and from JSON for Room with a new Gson each call.
 */
package kz.dorvovik.common.impl.model.dashboard

import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson

@TypeConverters(DashboardCardStyle.Companion.Converter::class)
data class DashboardCardStyle(
    val type: String
) {
    companion object {
        class Converter {
            @TypeConverter
            fun toMessage(data: String): DashboardCardStyle {
                return Gson().fromJson(data, DashboardCardStyle::class.java)
            }

            @TypeConverter
            fun fromMessage(message: DashboardCardStyle): String {
                return Gson().toJson(message)
            }
        }
    }
}
