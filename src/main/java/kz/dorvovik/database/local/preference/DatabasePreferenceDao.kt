/*
 * Room DAO that keeps typed preferences as strings in DatabaseConfiguration rows. It converts with
 * toString on write and parses on read, while the abstract getConfiguration and putConfiguration
 * do the row access.
 */
package kz.dorvovik.database.local.preference

import androidx.room.Dao
import java.math.BigDecimal

@Dao
abstract class DatabasePreferenceDao : PreferenceDAO {
    /**
     * Unlike putString and putBoolean, the value comes before the key here.
     */
    override fun putLong(value: Long, key: String) {
        putConfiguration(DatabaseConfiguration(key, value.toString()))
    }

    override fun getBigDecimal(key: String, defaultValue: BigDecimal): BigDecimal {
        val string = getConfiguration(key)?.value

        // A stored string that is not a valid decimal makes BigDecimal(it) throw
        // NumberFormatException instead of falling back.
        return string?.let { BigDecimal(it) } ?: defaultValue
    }

    override fun getLong(defaultValue: Long, key: String): Long {
        // Unparsable text such as "12a" gives null from toLongOrNull, so defaultValue is returned.
        return getConfiguration(key)?.value?.toLongOrNull() ?: defaultValue
    }

    override fun putString(key: String, value: String) {
        putConfiguration(DatabaseConfiguration(key, value))
    }

    override fun getString(key: String, defaultValue: String): String {
        return getConfiguration(key)?.value ?: defaultValue
    }

    override fun putBoolean(key: String, value: Boolean) {
        putConfiguration(DatabaseConfiguration(key, value.toString()))
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // toBoolean is true only for "true" ignoring case, so "yes" reads as false.
        return getConfiguration(key)?.value?.toBoolean() ?: defaultValue
    }

    abstract fun getConfiguration(keyId: String): DatabaseConfiguration?

    abstract fun putConfiguration(configuration: DatabaseConfiguration)
}
