/*
 * Property delegate that stores a String in a PreferenceDAO under a key derived from the delegated
 * property.
 */
package kz.dorvovik.database.local.preference

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreference(val dao: PreferenceDAO, val key: (KProperty<*>) -> String, val defaultValue: String) : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        // The key function runs on every get and set, so reads and writes reach the same entry
        // only if it returns the same string each time.
        return dao.getString(key(property), defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        return dao.putString(key(property), value)
    }
}
