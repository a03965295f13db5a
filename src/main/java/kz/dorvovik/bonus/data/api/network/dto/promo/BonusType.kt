/*
 * Marks a V2 promo as permanent or additional, with Gson matching JSON strings by constant name.
 */
package kz.dorvovik.bonus.data.api.network.dto.promo

enum class BonusType {
    PERMANENT,
    ADDITIONAL
}
