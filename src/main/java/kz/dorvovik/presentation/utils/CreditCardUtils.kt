/*
 * Decoro slot masks for card input fields. Each slot takes one character, and hardcoded slots
 * insert fixed separators that the user does not type.
 */
package kz.dorvovik.presentation.utils

import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

object CreditCardUtils {

    /**
     * Sixteen digits in four groups of four, split by hardcoded spaces, as in "1234 5678 9012
     * 3456"; every separator carries the same tag value.
     */
    val cardNumberSlots = arrayOf(
        PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot(' ').withTags(14779),
        PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot(' ').withTags(14779),
        PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot(' ').withTags(14779),
        PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit()
    )

    /**
     * MM/YY: the two month slots use ExpireDateValidator, so the month can only be 01 to 12; the
     * year slots take any two digits.
     */
    val expireDateSlots = arrayOf(
        Slot(null, ExpireDateValidator.expireDataMonthValidateFirstDigit),
        Slot(null, ExpireDateValidator.expireDateMonthValidateSecondDigit),
        PredefinedSlots.hardcodedSlot('/').withTags(14779),
        PredefinedSlots.digit(),
        PredefinedSlots.digit()
    )

    /**
     * Exactly three digit slots.
     */
    val cvvSlots = arrayOf(
        PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit()
    )


}
