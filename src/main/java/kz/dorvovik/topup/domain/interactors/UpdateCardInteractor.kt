/*
 * Forwards a card update request to the repository and returns its result, typed as Any.
 */
package kz.dorvovik.topup.domain.interactors

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.data.api.network.dto.request.UpdateCardRequestBody
import kz.dorvovik.topup.data.api.repository.SaveCardsRepository

class UpdateCardInteractor(private val repository: SaveCardsRepository) :
    Interactor<UpdateCardRequestBody , Any> {
    /**
     * No mapping happens here, so the caller builds the request body.
     */
    override fun execute(params: UpdateCardRequestBody) = repository.updateCard(params)
}
