/*
 * BigDecimal helpers that compare by value, ignoring scale, and multiply by a nullable Int.
 */
package kz.dorvovik.presentation.extensions

import java.math.BigDecimal

/**
 * A null receiver gives false, and 1.0 versus 1.00 gives true because compareTo ignores scale.
 */
fun BigDecimal?.isNumericallyEqual(number: BigDecimal): Boolean {
    return this?.compareTo(BigDecimal(number.toString())) == 0
}

fun BigDecimal.multiplyBy(multiplier: Int?): BigDecimal {
    return this * BigDecimal((multiplier ?: 0).toString())
}
