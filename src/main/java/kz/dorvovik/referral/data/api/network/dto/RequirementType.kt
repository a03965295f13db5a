/*
 * Maps requirement strings from Demand onto typed constants.
 */
package kz.dorvovik.referral.data.api.network.dto

enum class RequirementType(val type: String) {
    /**
     * A real server value, apart from NOT_SET: "UNKNOWN" from the server gives UNKNOWN, and only
     * strings that match nothing give NOT_SET.
     */
    UNKNOWN("UNKNOWN"),
    IDENTIFICATION("IDENTIFICATION"),
    VIRTUAL_CARD("VIRTUAL_CARD"),
    ENTER_CODE("ENTER_CODE"),
    FIRST_PAID_TRANSACTION("FIRST_PAID_TRANSACTION"),
    NO_OTHER_LINKS("NO_OTHER_LINKS"),
    NO_PAID_TRANSACTION("NO_PAID_TRANSACTION"),
    NO("NO"),

    NOT_SET("");

    companion object {
        /**
         * Matching is exact, so "identification" gives NOT_SET.
         */
        fun byStringValue(value: String?): RequirementType =
            RequirementType.values().firstOrNull { value == it.type } ?: NOT_SET
    }
}
