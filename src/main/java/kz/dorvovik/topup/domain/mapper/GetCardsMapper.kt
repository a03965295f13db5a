/*
 * Maps the card list response into a domain entity by running each card through CardMapper,
 * keeping the response's order.
 */
package kz.dorvovik.topup.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.topup.data.api.network.dto.response.GetCardsResponse
import kz.dorvovik.topup.domain.entity.GetCardsEntity

class GetCardsMapper(
    private val cardMapper: CardMapper
) : Mapper<GetCardsResponse, GetCardsEntity> {

    override fun map(origin: GetCardsResponse): GetCardsEntity {

        return with(origin) {
            // A null cards list yields an empty list, so the entity's list is never null.
            GetCardsEntity(
                cards = cards?.map {
                    cardMapper.map(it)
                } ?: emptyList()
            )
        }
    }
}
