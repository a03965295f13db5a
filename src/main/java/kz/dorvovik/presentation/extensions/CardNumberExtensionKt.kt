package kz.dorvovik.presentation.extensions

import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

/**
 * Four groups of four a() slots separated by ' ' slots, 19 slots in total.
 */
@JvmField
val cardNumberSlots = arrayOf<Slot>(
    PredefinedSlots.a(),
    PredefinedSlots.a(),
    PredefinedSlots.a(),
    PredefinedSlots.a(),
    PredefinedSlots.c(' ').apply { j(14779) },
    PredefinedSlots.a(),
    PredefinedSlots.a(),
    PredefinedSlots.a(),
    PredefinedSlots.a(),
    PredefinedSlots.c(' ').apply { j(14779) },
    PredefinedSlots.a(),
    PredefinedSlots.a(),
    PredefinedSlots.a(),
    PredefinedSlots.a(),
    PredefinedSlots.c(' ').apply { j(14779) },
    PredefinedSlots.a(),
    PredefinedSlots.a(),
    PredefinedSlots.a(),
    PredefinedSlots.a(),
)
