/*
 * Turns the repository's saved-card results for top-up operations into domain card items, exposing
 * them as a flow for the caller to collect.
 */
package kz.dorvovik.topup.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.data.api.network.dto.request.SaveCardRequestBody
import kz.dorvovik.topup.data.api.repository.SaveCardsRepository
import kz.dorvovik.topup.domain.entity.SavedCardsItemEntity
import kz.dorvovik.topup.domain.mapper.SavedCardMapper

class GetSavedCardsInteractor(private val repository: SaveCardsRepository, private val mapper: SavedCardMapper) :
    Interactor<Unit, Flow<List<SavedCardsItemEntity>>> {
    override fun execute(params: Unit): Flow<List<SavedCardsItemEntity>> {
        // The operation type is fixed to TOP_UP, so params carries nothing; each value the
        // repository emits is converted as a whole by the mapper.
        return repository.getOperationResult(SaveCardRequestBody.OperationType.TOP_UP).map {
            mapper.map(it)
        }
    }
}
