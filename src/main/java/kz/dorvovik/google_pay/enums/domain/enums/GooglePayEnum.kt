/*
 * Declares three outcome constants, ordered by ordinal from FULL_OK to ERROR.
 */
package kz.dorvovik.google_pay.enums.domain.enums

enum class GooglePayEnum{
    FULL_OK,
    PARTIAL_OK,
    ERROR
}
