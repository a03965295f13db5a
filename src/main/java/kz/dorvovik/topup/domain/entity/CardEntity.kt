package kz.dorvovik.topup.domain.entity

/**
 * Only cardName is required.
 */
class CardEntity(
    val cardName: String,
    val cardNumber: String? = null,
    token: String = "",
    val cardIndex: Int? = null,
    val cardHolder: String? = null
)
