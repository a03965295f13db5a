/*
 * Turns an optional request-side native card into its domain entity, and passes null straight
 * through, so callers can map an absent manual card without checking first.
 */
package kz.dorvovik.topup.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.topup.data.api.network.dto.request.CardNative
import kz.dorvovik.topup.domain.entity.CardNativeEntity

class CardNativeMapper : Mapper<CardNative?, CardNativeEntity?> {

    override fun map(origin: CardNative?): CardNativeEntity? = toEntity(origin)

    fun toEntity(cardNative: CardNative?): CardNativeEntity? {
        return cardNative?.let {
            // Fields are copied one to one; only the expiration date is converted, via toString,
            // before it is stored on the entity.
            CardNativeEntity(
                cardNumber = it.cardNumber,
                cardholderName = it.cardholderName,
                secureCode = it.secureCode,
                expirationDate = it.expirationDate.toString(),
                cardToken = it.cardToken,
                saveCard = it.saveCard

            )
        }
    }
}
