/*
 * Room type converters: Gson turns maps to JSON and back, a null map becoming an empty string, and
 * amounts are kept as a Long of hundredths.
 */
package kz.dorvovik.database.local.utils

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.math.BigDecimal

object Converter {

    @TypeConverter
    @JvmStatic
    fun mapToJson(map: Map<*, *>?): String {
        return if (map == null) "" else Gson().toJson(map)
    }

    @TypeConverter
    @JvmStatic
    fun stringToMap(string: String?): Map<String, String>? {
        return Gson().fromJson(string, object : TypeToken<Map<String, String>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun longToBigDecimal(amount: Long?): BigDecimal? {
        // Dividing by 100 ends exactly: 12345 gives 123.45.
        return (amount?.toBigDecimal() ?: return null).divide(BigDecimal(100))
    }

    @TypeConverter
    @JvmStatic
    fun bigDecimalToLong(amount: BigDecimal?): Long? {
        // toLong drops extra digits: 1.239 gives 123.
        return (amount?.times(BigDecimal(100)))?.toLong()
    }

}
