/*
 * Limits a Material date picker to days from minDate to maxDate, and is parcelable so the picker
 * can keep it.
 */
package kz.dorvovik.base_history.models

import com.google.android.material.datepicker.CalendarConstraints
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateFilterRangeValidator(
    val minDate: Long,
    val maxDate: Long
) : CalendarConstraints.DateValidator {

    /**
     * Both bounds are inclusive; if minDate exceeds maxDate, no date passes.
     */
    override fun isValid(date: Long): Boolean =
        minDate <= date && maxDate >= date
}
