/*
 * Extension factories that build preference delegates bound to this DAO, so a property can be
 * declared with by and a key function.
 */
package kz.dorvovik.database.local.preference

import java.math.BigDecimal
import kotlin.reflect.KProperty

/**
 * Defaults are fixed: 0L for long, BigDecimal.ZERO for bigDecimal and an empty string for
 * stringDefault, while string and boolean take theirs from the caller.
 */
internal fun PreferenceDAO.long(key: (KProperty<*>) -> String) = LongPreference(this, key, 0L)

internal fun PreferenceDAO.bigDecimal(key: (KProperty<*>) -> String) = BigDecimalPreference(this, key, BigDecimal.ZERO)

internal fun PreferenceDAO.stringDefault(key: (KProperty<*>) -> String) = string(key, "")
internal fun PreferenceDAO.string(key: (KProperty<*>) -> String, defaultValue: String) = StringPreference(this, key, defaultValue)
internal fun PreferenceDAO.boolean(key: (KProperty<*>) -> String, defaultValue: Boolean) = BooleanPreference(this, key, defaultValue)
