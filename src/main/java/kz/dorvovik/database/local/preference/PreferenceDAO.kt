/*
 * Contract for a key-value store of strings, longs, BigDecimals and booleans, where each getter
 * takes a default value.
 */
package kz.dorvovik.database.local.preference

import java.math.BigDecimal

interface PreferenceDAO {
    fun putString(key: String, value: String)
    fun getString(key: String, defaultValue: String): String
    /**
     * The Long methods put the value or default before the key, the reverse of the other methods.
     */
    fun putLong(value: Long, key: String)
    fun getLong(defaultValue: Long, key: String): Long
    fun putBigDecimal(key: String, value: BigDecimal)
    fun getBigDecimal(key: String, defaultValue: BigDecimal): BigDecimal
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
}
