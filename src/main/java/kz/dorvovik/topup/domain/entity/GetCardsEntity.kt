package kz.dorvovik.topup.domain.entity

/**
 * The list may be null as well as empty, and its elements carry no static type.
 */
class GetCardsEntity(
    val cards: List<*>?,
)
