/*
 * Deletes a saved card. The string param goes unchanged to SaveCardsRepository.deleteCard, whose
 * result is returned as is.
 */
package kz.dorvovik.topup.domain.interactors

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.data.api.repository.SaveCardsRepository

class DeleteCardInteractor(
    private val repository: SaveCardsRepository
) : Interactor<String, Any> {

    override fun execute(params: String) = repository.deleteCard(params)
}
