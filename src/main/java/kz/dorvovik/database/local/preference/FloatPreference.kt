/*
 * Read/write property delegate type for Float values, declared with no constructor parameters, so
 * it holds no DAO, key or default.
 */
package kz.dorvovik.database.local.preference

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FloatPreference : ReadWriteProperty<Any, Float> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Float {
        TODO("Not yet implemented")
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) {
        TODO("Not yet implemented")
    }
}
