/*
 * Reads and writes settings in one private SharedPreferences file named after the app package,
 * opened lazily on first use. Each write calls commit(), which finishes before returning, hence
 * the suppressed apply lint warning. BigDecimal values are stored as decimal strings under the key
 * plus a suffix, apart from plain strings under that key.
 */
package kz.dorvovik.database.local.preference

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import java.math.BigDecimal

@SuppressLint("ApplySharedPref")
class SharedPreferenceDao(
    private val context: Context
) : PreferenceDAO {

    private val preference by lazy {
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    }
    private val bigDecimalPostFix = lazy { "-bg" }
    private val doublePostFix = lazy { "-d" }

    val preferences: SharedPreferences get() = preference
    override fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).commit()
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).commit()
    }

    override fun putBigDecimal(key: String, value: BigDecimal) {
        preferences.edit().putString(key + bigDecimalPostFix.value, value.toString()).commit()
    }

    /**
     * Takes the value before the key, unlike the other put methods.
     */
    override fun putLong(value: Long, key: String) {
        preferences.edit().putLong(key, value).commit()
    }

    override fun getLong(def: Long, key: String): Long {
        return preferences.getLong(key, def)
    }

    override fun getString(key: String, def: String): String {
        return preferences.getString(key, def) ?: def
    }

    override fun getBoolean(key: String, def: Boolean): Boolean {
        return preferences.getBoolean(key, def)
    }

    /**
     * A missing entry round-trips the default through its string form, so 1.50 comes back as 1.50.
     */
    override fun getBigDecimal(key: String, def: BigDecimal): BigDecimal {
        return BigDecimal(
            preferences.getString(key + bigDecimalPostFix.value, def.toString())
                ?: def.toString()
        )
    }

}
