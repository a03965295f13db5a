/*
 * Pairs an untyped list with an optional user role, and equality compares both.
 */
package kz.dorvovik.bonus.domain.entity.bonus

data class BonusEntity(
    val list: List<*>,
    val userRole: String?
)
