/*
 * Looks up a saved card. The string param goes unchanged to SaveCardsRepository.getCard, whose
 * result is returned as is.
 */
package kz.dorvovik.topup.domain.interactors

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.data.api.repository.SaveCardsRepository

class GetCardInfoByIdInteractor(
    private val repository: SaveCardsRepository
) : Interactor<String, Any> {


    override fun execute(params: String) = repository.getCard(params)
}
