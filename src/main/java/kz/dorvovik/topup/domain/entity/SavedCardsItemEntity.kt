/*
 * List items are either the single AddCard object or a Card, so a when over them covers every
 * case.
 */
package kz.dorvovik.topup.domain.entity

sealed class SavedCardsItemEntity {
    object AddCard: SavedCardsItemEntity()
    /**
     * isPay and panMasked have defaults, so callers may leave them out.
     */
    data class Card(
        val cardId: String?,
        val title: String,
        val pan: String,
        val expired: Boolean,
        val image: String?,
        val isSaved: Boolean,
        val isPay: Boolean = false,
        val panMasked: String? = null
    ): SavedCardsItemEntity()
}
