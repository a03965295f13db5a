/*
 * Property delegate storing a Long in a PreferenceDAO under a key derived from the delegated
 * property.
 */
package kz.dorvovik.database.local.preference

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreference(val dao: PreferenceDAO, val key: (KProperty<*>) -> String, val defaultValue: Long) : ReadWriteProperty<Any, Long> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        // getLong and putLong take the default or value before the key, so the argument order
        // differs from the other delegates.
        return dao.getLong(defaultValue, key(property))
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        return dao.putLong(value, key(property))
    }
}
