/*
 * Builds the request-side native card from a domain card entity, the reverse direction of
 * CardNativeMapper. The companion function converts without needing a mapper instance, and map
 * simply delegates to it.
 */
package kz.dorvovik.topup.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.topup.data.api.network.dto.request.CardNative
import kz.dorvovik.topup.domain.entity.CardNativeEntity

class CardNativeRequestMapper : Mapper<CardNativeEntity, CardNative> {

    override fun map(origin: CardNativeEntity): CardNative = toCardNative(origin)

    companion object {

        fun toCardNative(
            origin: CardNativeEntity
        ): CardNative {
            return with(origin) {
                // Only these six fields cross over; bankName, cardNumberWithMask, bankImg and
                // status stay on the entity.
                CardNative(
                    cardNumber = cardNumber,
                    cardholderName = cardholderName,
                    secureCode = secureCode,
                    expirationDate = expirationDate,
                    cardToken = cardToken,
                    saveCard = saveCard
                )
            }
        }
    }
}
