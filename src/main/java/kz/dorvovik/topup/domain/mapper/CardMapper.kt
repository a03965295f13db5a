/*
 * Converts a network card response into a domain card entity, keeping only the name, mask, token
 * and both URL fields, and passes the manual card to the native-card mapper along the way.
 */
package kz.dorvovik.topup.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.topup.data.api.network.dto.response.Card
import kz.dorvovik.topup.domain.entity.CardEntity

class CardMapper(
    private val cardNativeMapper: CardNativeMapper
) : Mapper<Card, CardEntity> {

    override fun map(origin: Card): CardEntity {
        // Destructuring is positional, so this order must match the component order of Card;
        // reordering its properties would silently shift every value after the change.
        val (
            cardName,
        cardStatus,
        isRecurring,
        panMask,
        token,
        url,
        urlString,
        isDefault,
        manualCard) = origin
        cardNativeMapper.toEntity(manualCard)
        return CardEntity(
            cardName,
            panMask,
            token,
            url,
            urlString
        )

    }
}
