/*
 * Enum with two constants, DEBIT and CREDIT.
 */
package kz.dorvovik.base_history.models.enums

enum class Direction {
    DEBIT,
    CREDIT
}
