/*
 * Formats money amounts for display. parseBigDecimal turns text into a BigDecimal and falls back
 * to zero. formatNumber prints it with space grouping and a dot decimal separator.
 * buildSpannableSum adds a currency symbol and colours the tail, and formatSum runs parsing and
 * then building.
 */
package kz.dorvovik.presentation.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import kz.dorvovik.R
import timber.log.Timber
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object SumUtils {

    fun formatSum(context: Context,
                  value: String?,
                  digitsInFraction: Int = 2,
                  currency: Currency? = Currency.getInstance("KZT")): SpannableString {
        // digitsInFraction sets the minimum number of fraction digits; the maximum stays 2 unless
        // the minimum is larger.
        return SumUtils.buildSpannableSum(context, SumUtils.parseBigDecimal(value), digitsInFraction, currency)
    }

    fun buildSpannableSum(context: Context,
                          value: BigDecimal,
                          digitsInFraction: Int = 2,
                          currency: Currency? = Currency.getInstance("KZT"),
                          currencyColor: Int = R.color.colorPrimary): SpannableString {
        var currencyString: String? = null
        if (currency != null) {
            // An unknown code gives an empty symbol, and so does a null currency; either way the
            // formatted number ends with a trailing space.
            currencyString = when (currency.currencyCode) {
                "AED" -> "S !"
                "EUR" -> "€"
                "KZT" -> "₸"
                "RUB" -> "₽"
                "USD" -> "$"
                else -> ""
            }
        }
        var currencySum = ""

        if (currencyString != null && !currencyString.isNullOrBlank()) {
            currencySum = currencyString
        }

        // For example, 1234.5 with two digits and KZT becomes "1 234.50 ₸", and the span below
        // colours ".50 ₸".
        val formattedCurrencySum = formatDecimal(value, digitsInFraction).plus(" $currencySum")

        val spannableString = SpannableString(formattedCurrencySum)

        // The fraction as formatted (".00", ".05") and the currency after it are coloured
        val startIndex = formattedCurrencySum.lastIndexOf('.')
        // A whole value formatted with digitsInFraction 0, such as "1 234 ₸", has no dot, so
        // nothing is coloured.
        if (startIndex > -1) {
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, currencyColor)), startIndex, formattedCurrencySum.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    fun formatDecimal(value: BigDecimal, digitsInFraction: Int = 0, maxDigitsInFraction: Int = 2) = formatNumber(value, digitsInFraction, maxDigitsInFraction)

    fun formatNumber(value: BigDecimal, minDigitsInFraction: Int, maxDigitsInFraction: Int): String {

        // format the number with a space as the thousands separator and a dot as the decimal separator
        val format = NumberFormat.getInstance(Locale.GERMANY) as DecimalFormat
        val symbols = format.decimalFormatSymbols
        format.minimumFractionDigits = minDigitsInFraction
        // The maximum is never below the minimum. Digits beyond the maximum are rounded half-even,
        // so 2.345 becomes 2.34.
        format.maximumFractionDigits = if (minDigitsInFraction < maxDigitsInFraction) maxDigitsInFraction else minDigitsInFraction
        symbols.groupingSeparator = ' '
        symbols.decimalSeparator = '.'
        // decimalFormatSymbols returns a copy, so the edited symbols only take effect once they
        // are set back.
        format.decimalFormatSymbols = symbols

        return format.format(value)
    }

    fun parseBigDecimal(sequence: CharSequence?): BigDecimal {
        return if (sequence == null) BigDecimal.ZERO else try {
            // Spaces are removed and commas become dots, so "1 234,50" parses to 1234.50; null,
            // blank or unparsable text such as "abc" gives zero.
            if (sequence.isNotEmpty() && sequence.isNotBlank()) BigDecimal(sequence.toString()
                    .replace(',', '.').trim().replace(" ", "")) else BigDecimal.ZERO
        } catch (exp: Exception) {
            Timber.d(exp.message)
            null
        } ?: BigDecimal.ZERO
    }
}
