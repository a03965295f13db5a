/*
 * Formats and parses dates with a new SimpleDateFormat per call in the default locale, so no
 * formatter is shared across threads. One parser lets ParseException escape, and the other returns
 * the current time instead.
 */
package kz.dorvovik.network.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    fun formatIsoDateTime(date: Date): String {
        return formatDate(date, ISO_DATE_TIME_FORMAT)
    }

    fun parseDate(dateString: String, dateFormat: String): Date {
        return SimpleDateFormat(dateFormat, Locale.getDefault()).parse(dateString) ?: Date()
    }

    fun formatDate(date: Date, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    fun formatDateWithPattern(date: Date, pattern: String): String {
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return dateFormat.format(date)
    }

    fun parseDateOrNow(formattedDate: String, pattern: String): Date {
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(formattedDate) ?: Date()
        } catch (_: ParseException) {
            Date()
        }
    }

    /**
     * There is no zone or fraction, so the output is default-zone local time to the second.
     */
    private const val ISO_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
}
