/*
 * Loads a card's limits by passing the card id from Params to the limit repository and handing
 * back the repository's Flow unchanged; the interactor adds no caching, mapping or error handling.
 */
package kz.dorvovik.limitis.domain

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.limits.api.network.dto.GetCardLimitsResponse
import kz.dorvovik.limits.api.repository.LimitRepository

class GetCardLimitsInteractor(private val repository: LimitRepository) :
    Interactor<GetCardLimitsInteractor.Params, Flow<GetCardLimitsResponse>> {

    override fun execute(params: Params): Flow<GetCardLimitsResponse> {
        return repository.getCardLimits(params.cardUid)
    }

    data class Params(val cardUid: String)

}
