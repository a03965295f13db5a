/*
 * Read/write property delegate type for Double values, declared with no constructor parameters, so
 * it holds no DAO, key or default.
 */
package kz.dorvovik.database.local.preference

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DoublePreference : ReadWriteProperty<Any, Double> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Double {
        TODO("Not yet implemented")
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Double) {
        TODO("Not yet implemented")
    }
}
