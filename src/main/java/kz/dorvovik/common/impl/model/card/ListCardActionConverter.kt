/*
 * Room type converter that stores a list of CardAction as Gson JSON text and reads it back.
 */
package kz.dorvovik.common.impl.model.card

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic
import timber.log.Timber

object ListCardActionConverter {
    @TypeConverter
    @JvmStatic
    fun toListCardAction(data: String?): List<CardAction> {
        // Shared fallback for blank input, the "null" string and parse failures.
        val emptyResult: List<CardAction> = emptyList()
        try {
            // a stored "null" string is treated like missing data
            if (!data.isNullOrBlank() && data != "null") {
                Timber.d("listCardAction data = $data")
                val gson = Gson()
                val type = object : TypeToken<List<CardAction>>() {}.type

                // The TypeToken carries the generic element type so that Gson builds CardAction
                // items rather than untyped maps.
                return gson.fromJson(data, type)
            }
        } catch (ex: Exception) {
            // Any parse exception is logged and swallowed, so callers get an empty list and never
            // an error.
            Timber.e(ex)
            return emptyResult
        }
        return emptyResult
    }

    /**
     * Gson writes a null list as the string "null", which toListCardAction reads back as an empty
     * list.
     */
    @TypeConverter
    @JvmStatic
    fun fromListCardActionToString(someObjects: List<CardAction>?): String =
        Gson().toJson(someObjects)
}
