package kz.dorvovik.topup.domain.entity

/**
 * The list may be null as well as empty.
 */
class GetCardsEntity(
    val cards: List<CardEntity>?,
)
