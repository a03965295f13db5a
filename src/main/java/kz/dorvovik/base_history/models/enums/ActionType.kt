/*
 * Turns action strings from responses into ActionType values, with NOT_SET as the fallback.
 */
package kz.dorvovik.base_history.models.enums

enum class ActionType(val type: String) {
    REPEAT(""), BILL("DOWNLOAD_RECEIPT"), NOT_SET("NOT_SET");

    companion object {
        /**
         * Scans the constants in declaration order for an exact type match; null or unknown values
         * give NOT_SET.
         */
        fun byStringValue(value: String?): ActionType {
            enumValues<ActionType>().forEach {
                if (value == it.type) return it
            }
            return NOT_SET
        }
    }
}
