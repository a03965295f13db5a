/*
 * Read/write property delegate type for Int values, declared with no constructor parameters, so it
 * holds no DAO, key or default.
 */
package kz.dorvovik.database.local.preference

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreference : ReadWriteProperty<Any, Int> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        TODO("Not yet implemented")
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        TODO("Not yet implemented")
    }
}
