/*
 * Formats and cleans phone numbers with a decoro mask. phoneNumberSlots fixes a "+7 7" prefix
 * followed by nine digit slots in groups of 2, 3, 2 and 2, with fixed spaces between them.
 * formatPhoneNumber builds a fresh non-terminated mask from those slots, inserts the whole
 * receiver at position 0 and returns the mask's text. stripNonDigits keeps only the digits.
 */
package kz.dorvovik.presentation.extensions

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

/**
 * Starts with '+', '7', ' ', '7' slots, then digit() slots grouped 2, 3, 2, 2 between ' ' slots.
 */
@JvmField
val phoneNumberSlots = arrayOf<Slot>(
    PredefinedSlots.hardcodedSlot('+').apply { withTags(14779) },
    PredefinedSlots.hardcodedSlot('7').apply { withTags(14779) },
    PredefinedSlots.hardcodedSlot(' ').apply { withTags(14779) },
    PredefinedSlots.hardcodedSlot('7').apply { withTags(14779) },
    PredefinedSlots.digit(),
    PredefinedSlots.digit(),
    PredefinedSlots.hardcodedSlot(' ').apply { withTags(14779) },
    PredefinedSlots.digit(),
    PredefinedSlots.digit(),
    PredefinedSlots.digit(),
    PredefinedSlots.hardcodedSlot(' ').apply { withTags(14779) },
    PredefinedSlots.digit(),
    PredefinedSlots.digit(),
    PredefinedSlots.hardcodedSlot(' ').apply { withTags(14779) },
    PredefinedSlots.digit(),
    PredefinedSlots.digit(),
)

fun String?.formatPhoneNumber(): String {
    // A new mask is built on each call, so no input is kept between calls.
    return with (MaskImpl.createNonTerminated(phoneNumberSlots)) {
        this@formatPhoneNumber?.let {
            // A null receiver skips the insert, and the mask's text is returned with nothing
            // inserted.
            insertAt(0, it)
        }
        toString()
    }
}

fun String.stripNonDigits(): String {
    return if (isBlank()) {
        ""
    } else {
        // Each non-digit is removed, so "+7 (701) 123" becomes "7701123".
        this.replace("[\\D]".toRegex(), "")
    }
}
