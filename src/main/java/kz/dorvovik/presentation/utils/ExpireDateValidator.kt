/*
 * Validators for the two month digits of an expiry date. They share firstDigit, so the first-digit
 * slot must validate before the second-digit slot.
 */
package kz.dorvovik.presentation.utils

import ru.tinkoff.decoro.slots.SlotValidators

object ExpireDateValidator {
    /**
     * Last accepted first digit. It is shared by every mask that uses these validators and stays
     * null until one is accepted.
     */
    var firstDigit: Char? = null
    val firstDigitRegex = Regex("[0-1]")
    val secondDigitAfterZeroRegex = Regex("[1-9]")
    val secondDigitAfterOneRegex = Regex("[0-2]")

    // Month's first digit may be 0 or 1; it is remembered for checking the second digit
    val expireDataMonthValidateFirstDigit = object : SlotValidators.DigitValidator() {
        override fun validate(c: Char): Boolean {
            val result = firstDigitRegex.matches(c.toString())
            if (result) {
                firstDigit = c
            }
            return result
        }
    }

    val expireDateMonthValidateSecondDigit = object : SlotValidators.DigitValidator() {
        override fun validate(c: Char): Boolean {
            // After 0 the month can be 01 to 09, and after 1 it can be 10 to 12; with no
            // remembered digit, any digit passes.
            return when (firstDigit) {
                '0' -> secondDigitAfterZeroRegex.matches(c.toString())
                '1' -> secondDigitAfterOneRegex.matches(c.toString())
                else -> c.isDigit()
            }
        }
    }
}
