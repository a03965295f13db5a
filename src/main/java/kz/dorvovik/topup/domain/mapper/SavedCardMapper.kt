/*
 * Maps a saved card returned by the server into a list item, always marking it as saved.
 */
package kz.dorvovik.topup.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.topup.data.api.network.dto.response.CardsResponse
import kz.dorvovik.topup.domain.entity.SavedCardsItemEntity

class SavedCardMapper : Mapper<CardsResponse, SavedCardsItemEntity.Card> {

    override fun map(origin: CardsResponse): SavedCardsItemEntity.Card {

        return with(origin) {
            // title falls back to the issuer name when nickName is null. pan keeps the last seven
            // characters, e.g. "440043******1234" shows "***1234", while panMasked keeps the whole
            // string.
            SavedCardsItemEntity.Card(
                cardId = id,
                title = nickName ?: origin.issuerInfo.name,
                pan = origin.pan.takeLast(7),
                expired = origin.expired,
                image = origin.issuerInfo.icon,
                isSaved = true,
                panMasked = origin.pan
            )
        }
    }
}
