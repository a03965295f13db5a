/*
 * Marks where a row sits in its day group, plain or new-year.
 */
package kz.dorvovik.history.domain.pagging

enum class BackgroundType {
    TOP,
    BOTTOM,
    CLASSIC,
    CARD,
    NEW_YEAR_CARD_FULL,
    NEW_YEAR_CARD_TOP,
    NEW_YEAR_CARD_BOTTOM,
    NEW_YEAR_CARD
}
