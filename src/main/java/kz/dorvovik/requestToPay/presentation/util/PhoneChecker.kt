/*
 * Normalizes a phone string by stripping spaces, plus signs and parentheses, then turning a
 * leading 8 into 7.
 */
package kz.dorvovik.requestToPay.presentation.util

object PhoneChecker {

    fun normalizePhoneNumber(unformattedPhoneNumber: String): String {
        var formattedPhoneNumber = unformattedPhoneNumber
            .replace(" ", "")
            .replace("+", "")
            .replace("(", "")
            .replace(")", "")
        // For example, "8 (701) 555" becomes "8701555" and then "7701555". A dash is not stripped.
        if (formattedPhoneNumber.startsWith("8")) {
            formattedPhoneNumber = formattedPhoneNumber.replaceFirst("8", "7")
        }
        return formattedPhoneNumber
    }

}
