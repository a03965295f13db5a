/*
 * Limit states that Gson matches by exact constant name, so renaming a constant changes which
 * server value maps to it.
 */
package kz.dorvovik.limits.api.network.dto

enum class LimitStatus {
    YELLOW,
    GREEN,
    RED,
    CLOSED,
}
