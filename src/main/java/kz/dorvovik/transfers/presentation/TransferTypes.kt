/*
 * Gives each transfer type a position and a title. INTERNAL and INTERNAL_VISA share both values,
 * so neither value alone identifies a constant.
 */
package kz.dorvovik.transfers.presentation

enum class TransferTypes(
    val position: Int,
    val title: String
) {
    INTERNAL_SHIMMER(-1, "SHIMMER"),
    INTERNAL(0, "CARD_CASH_OUT"),
    INTERNAL_VISA(0, "CARD_CASH_OUT"),
    CARD_CASH_OUT(1, "CARD_CASH_OUT"),
    INTERNATIONAL(2, "CARD_CASH_OUT_CROSSBORDER")
}
