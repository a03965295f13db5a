/*
 * Property delegate that keeps a Boolean in a PreferenceDAO under a key built from the property.
 */
package kz.dorvovik.database.local.preference

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(val dao: PreferenceDAO, val key: (KProperty<*>) -> String, val defaultValue: Boolean) : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        // With DatabasePreferenceDao, a stored value other than "true" in any case reads as false,
        // not as the default.
        return dao.getBoolean(key(property), defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        return dao.putBoolean(key(property), value)
    }
}
