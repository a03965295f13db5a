package kz.dorvovik.topup.domain.entity

/**
 * Only cardName is required; cardIndex must be passed explicitly, though it may be null.
 */
class CardEntity(
    val cardName: String,
    val cardNumber: String? = null,
    token: String = "",
    val cardIndex: Int?,
    val cardHolder: String? = null
)
