package kz.dorvovik.presentation.extensions

import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

/**
 * Four groups of four any() slots separated by ' ' slots, 19 slots in total.
 */
@JvmField
val cardNumberSlots = arrayOf<Slot>(
    PredefinedSlots.any(),
    PredefinedSlots.any(),
    PredefinedSlots.any(),
    PredefinedSlots.any(),
    PredefinedSlots.hardcodedSlot(' ').apply { withTags(14779) },
    PredefinedSlots.any(),
    PredefinedSlots.any(),
    PredefinedSlots.any(),
    PredefinedSlots.any(),
    PredefinedSlots.hardcodedSlot(' ').apply { withTags(14779) },
    PredefinedSlots.any(),
    PredefinedSlots.any(),
    PredefinedSlots.any(),
    PredefinedSlots.any(),
    PredefinedSlots.hardcodedSlot(' ').apply { withTags(14779) },
    PredefinedSlots.any(),
    PredefinedSlots.any(),
    PredefinedSlots.any(),
    PredefinedSlots.any(),
)
