/*
 * Lists the link states by their wire strings.
 */
package kz.dorvovik.referral.data.api.network.dto

enum class LinkStatusType(val type: String) {
    CREATED("CREATED"),
    WAIT_TXN("WAIT_TXN"),
    REWARDING("REWARDING"),
    ERROR("ERROR"),
    CANCELED("CANCELED"),
    FINISHED("FINISHED"),

    NOT_SET("");

    companion object {
        /**
         * Scans the constants in order for an exact, case-sensitive match; null or unmatched input
         * gives NOT_SET.
         */
        fun byStringValue(value: String?): LinkStatusType =
            values().firstOrNull { value == it.type } ?: NOT_SET
    }
}
