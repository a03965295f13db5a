/*
 * Enumerates three bonus history operation kinds: ALL, ACCRUAL and WITHDRAW.
 */
package kz.dorvovik.common.entities.bonuses

enum class BonusHistoryOperation {
    ALL,
    ACCRUAL,
    WITHDRAW
}
