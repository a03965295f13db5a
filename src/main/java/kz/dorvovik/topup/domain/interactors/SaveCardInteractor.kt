/*
 * Sends one card to be saved through the card repository and returns the repository's response
 * flow unchanged.
 */
package kz.dorvovik.topup.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.data.api.network.dto.request.SaveCardRequestBody
import kz.dorvovik.topup.data.api.network.dto.response.CardsResponse
import kz.dorvovik.topup.data.api.repository.SaveCardsRepository
import kz.dorvovik.topup.domain.entity.CardNativeEntity
import kz.dorvovik.topup.domain.mapper.SaveCardMapper

class SaveCardInteractor(private val repository: SaveCardsRepository, private val mapper : SaveCardMapper) :
    Interactor<ArrayList<CardNativeEntity> , Flow<CardsResponse>> {

    /**
     * params must hold at least one card, since first() on an empty list throws
     * NoSuchElementException before the repository is called. With three cards, all three are
     * mapped and the first result becomes the body.
     */
    override fun execute(params: ArrayList<CardNativeEntity>): Flow<CardsResponse> {
        // Only the first mapped card is sent to the repository
        val requestBody: SaveCardRequestBody = params.map {
            mapper.map(it)
        }.first()

        return repository.saveCard(requestBody)
    }
}
