/*
 * Formats a date for display. For Russian, a pattern that passes the month-letter check goes
 * straight to DateUtils. Every other case goes through a manual branch that reads month names from
 * the app's months string array. That branch builds text itself only for four fixed month
 * patterns; HH:mm and any other pattern are delegated to DateUtils helpers.
 */
package kz.dorvovik.feature_locale

import android.content.Context
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kz.dorvovik.network.utils.DateUtils

object DateLocalManager {

    fun formatDate(
        context: Context,
        date: Date,
        pattern: String,
        localeManager: LocaleManager
    ): String {
        // Шаблон без символов месяца
        val patternStr = StringBuilder().apply {
            for (ch in pattern) {
                if (ch == 'M') continue
                append(ch)
            }
        }.toString()
        // Despite its name, this is the length of the pattern after removing M's. For example, "dd
        // MMM yyyy" leaves "dd  yyyy", length 8, so even a Russian request takes the manual
        // branch; only patterns with fewer than three non-M characters qualify.
        val monthSize = patternStr.length

        return if ((!pattern.contains('M') || monthSize < 3) && localeManager.getCurrentLanguage() == Language.RU) {
            DateUtils.formatDateWithPattern(date, pattern)
        } else {
            // Calendar.getInstance uses the default time zone and locale to split the date into
            // fields.
            val calendar = Calendar.getInstance()
            calendar.time = date

            val month = calendar.get(Calendar.MONTH)
            // Calendar.MONTH is zero-based, so January reads index 0 and the array needs at least
            // twelve entries.
            val monthName = context.resources.getStringArray(R.array.months)[month]
            val year = calendar.get(Calendar.YEAR)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            when (pattern) {
                "dd MMM HH:mm" -> {
                    // Takes the first three characters of the resource name. The day is printed
                    // unpadded, so day 5 yields "5 ...", although the pattern says dd.
                    val shortMonthName = monthName.take(3).lowercase(Locale.ROOT)
                    "$day $shortMonthName. ${DateUtils.formatDateWithPattern(date, "HH:mm")}"
                }

                "dd MMM yyyy" -> {
                    val shortMonthName = monthName.take(3).lowercase(Locale.ROOT)
                    "$day $shortMonthName. $year"
                }

                "dd MMMM" -> {
                    "$day ${monthName.lowercase(Locale.ROOT)}"
                }

                "dd MMMM yyyy" -> {
                    "$day ${monthName.lowercase(Locale.ROOT)} $year"
                }

                "HH:mm" -> {
                    DateUtils.formatDateWithPattern(date, pattern)
                }

                else -> {
                    DateUtils.formatDate(date, pattern)
                }
            }
        }
    }
}
