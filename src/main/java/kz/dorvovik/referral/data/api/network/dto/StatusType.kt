/*
 * Status constants for info responses; NOT_SET covers null or unmatched strings.
 */
package kz.dorvovik.referral.data.api.network.dto

enum class StatusType(val type: String) {
    UNAVAILABLE("UNAVAILABLE"),
    AVAILABLE("AVAILABLE"),
    LOCKED("LOCKED"),

    NOT_SET("");

    companion object {
        fun byStringValue(value: String?): StatusType =
            StatusType.values().firstOrNull { value == it.type } ?: NOT_SET
    }
}
