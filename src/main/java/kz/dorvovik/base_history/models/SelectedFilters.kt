/*
 * Holds the chosen date range plus an optional operation type of any enum, as a Parcelable.
 */
package kz.dorvovik.base_history.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class SelectedFilters<O : Enum<*>>(
    val dateFrom: Date,
    val dateTo: Date,
    val operationType: O?
) : Parcelable
