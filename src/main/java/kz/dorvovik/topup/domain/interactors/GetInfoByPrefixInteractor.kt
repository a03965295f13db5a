/*
 * Looks up card prefix information. The string goes unchanged to
 * SaveCardsRepository.getPrefixInfo, whose result is returned as is.
 */
package kz.dorvovik.topup.domain.interactors

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.data.api.repository.SaveCardsRepository

class GetInfoByPrefixInteractor(
    private val repository: SaveCardsRepository
) : Interactor<String, Any> {

    override fun execute(params: String) = repository.getPrefixInfo(params)
}
