/*
 * Holds a dashboard link as an optional Room-embedded action plus a type string, with a nested
 * converter that turns a whole link into Gson JSON text and back.
 */
package kz.dorvovik.common.impl.model.dashboard

import androidx.room.Embedded
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import kz.dorvovik.common.impl.model.common.Action

@TypeConverters
data class DashboardLink(
    @Embedded val action: Action?,
    val type: String
) {
    companion object {
        class Converter {
            @TypeConverter
            fun fromLink(value: DashboardLink): String = Gson().toJson(value)

            @TypeConverter
            fun toLink(data: String): DashboardLink = Gson().fromJson(data, DashboardLink::class.java)
        }
    }
}
