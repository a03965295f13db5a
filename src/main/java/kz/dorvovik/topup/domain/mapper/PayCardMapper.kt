/*
 * Shapes a card entered for payment into the saved-cards list item used for display.
 */
package kz.dorvovik.topup.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.topup.domain.entity.CardNativeEntity
import kz.dorvovik.topup.domain.entity.SavedCardsItemEntity

class PayCardMapper : Mapper<CardNativeEntity, SavedCardsItemEntity.Card> {

    override fun map(origin: CardNativeEntity): SavedCardsItemEntity.Card {

        return with(origin) {
            // cardId is null because no id is taken from the entity. The item is always shown as
            // not expired and flagged isPay, while isSaved follows the entity's saveCard value.
            SavedCardsItemEntity.Card(
                cardId = null,
                title = bankName,
                pan = cardNumberWithMask,
                expired = false,
                image = bankImg,
                isSaved = saveCard,
                isPay = true
            )
        }
    }
}
