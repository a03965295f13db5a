/*
 * Overdraft states that Gson matches against the constant names; an unknown string maps to null.
 */
package kz.dorvovik.dashboard.data.api.network.dto

enum class OverdraftStatus {
    UNUSED, USED, EXPIRING
}
