package kz.dorvovik.database.local.preference

import androidx.room.Dao
import java.math.BigDecimal

/**
 * Keeps every preference as text; typed getters parse it back and use the default when no row is
 * stored.
 */
@Dao
abstract class DatabasePreferenceDao : PreferenceDAO {
    override fun putLong(value: Long, key: String) {
        DatabaseConfiguration(key, value.toString())
        putConfiguration()
    }

    override fun getBigDecimal(key: String, defaultValue: BigDecimal): BigDecimal {
        val string = getConfiguration()?.value

        // BigDecimal(String) throws NumberFormatException if the stored text is not a decimal
        // number.
        return string?.let { BigDecimal(it) } ?: defaultValue
    }

    override fun getLong(defaultValue: Long, key: String): Long {
        // Text that does not parse as a Long gives the default instead of throwing.
        return getConfiguration()?.value?.toLongOrNull() ?: defaultValue
    }

    override fun putString(key: String, value: String) {
        DatabaseConfiguration(key, value)
        putConfiguration()
    }

    override fun getString(key: String, defaultValue: String): String {
        return getConfiguration()?.value ?: defaultValue
    }

    override fun putBoolean(key: String, value: Boolean) {
        DatabaseConfiguration(key, value.toString())
        putConfiguration()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // toBoolean is true only for "true" in any case; other stored text reads as false, not the
        // default.
        return getConfiguration()?.value?.toBoolean() ?: defaultValue
    }

    abstract fun getConfiguration(): DatabaseConfiguration?

    abstract fun putConfiguration()
}
