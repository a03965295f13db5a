/*
 * Property delegate that reads and writes a BigDecimal through a PreferenceDAO, deriving the
 * storage key from the delegated property.
 */
package kz.dorvovik.database.local.preference

import java.math.BigDecimal
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BigDecimalPreference(val dao: PreferenceDAO, val key: (KProperty<*>) -> String, val defaultValue: BigDecimal) : ReadWriteProperty<Any, BigDecimal> {
    override fun getValue(thisRef: Any, property: KProperty<*>): BigDecimal {
        // The key function runs on each access, and a missing entry yields defaultValue.
        return dao.getBigDecimal(key(property), defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: BigDecimal) {
        dao.putBigDecimal(key(property), value)
    }
}
