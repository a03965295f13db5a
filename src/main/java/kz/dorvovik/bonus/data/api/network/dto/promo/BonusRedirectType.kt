/*
 * Read from the promo field redirectType, where Gson matches JSON strings to constant names.
 */
package kz.dorvovik.bonus.data.api.network.dto.promo

enum class BonusRedirectType {
    HTML_PAGE,
    REDIRECT_URL
}
