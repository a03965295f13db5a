/*
 * Turns a list of merchant mask entities into a decoro MaskFormatWatcher, with one slot per entity
 * in list order.
 */
package kz.dorvovik.payments.presentation.widget

import androidx.compose.runtime.internal.StabilityInferred
import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldMaskEntity
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

@StabilityInferred(parameters = 0)
class MerchantFieldMaskUtils {

    companion object {
        /**
         * Creates a [MaskFormatWatcher] with one slot per mask entity.
         * @param masks mask entities to create slots from
         * @return an instance of [MaskFormatWatcher]
         */
        fun createFormatWatcher(masks: List<MerchantFieldMaskEntity>): MaskFormatWatcher {
            val slots = buildList<Slot> {
                masks.forEach { entity ->
                    val maskPattern = entity.pattern
                    when {
                        // Checks run in order. A required entity with a non-empty pattern becomes
                        // a fixed slot holding only the pattern's first character, "NUMBER"
                        // becomes a digit slot, and anything else accepts any character. For
                        // example, [required "+", NUMBER, NUMBER] gives a literal "+" followed by
                        // two digits.
                        entity.required == true && !maskPattern.isNullOrEmpty() ->
                            PredefinedSlots.hardcodedSlot(maskPattern[0]).let(::add)

                        entity.mask == "NUMBER" ->
                            add(PredefinedSlots.digit())

                        else -> add(PredefinedSlots.any())
                    }
                }
            }.toTypedArray()

            // The mask is non-terminated, so input is not limited to the slot count.
            val mask = MaskImpl.createNonTerminated(slots)
            return MaskFormatWatcher(mask)
        }

    }
}
