/*
 * Enumerates three history operation kinds: ALL, TOPUPS and PURCHASES_AND_TRANSFERS.
 */
package kz.dorvovik.common.entities.history

enum class HistoryOperation {
    ALL,
    TOPUPS,
    PURCHASES_AND_TRANSFERS
}
