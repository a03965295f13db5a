/*
 * Passes the repository's latest-items flow through unchanged; it takes no input, and the list it
 * emits may be null, as the repository declares.
 */
package kz.dorvovik.history.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.history.data.api.repository.HistoryRepository

class GetHistoryLastItemsInteractor(
    private val repository: HistoryRepository
) : Interactor<Unit, Flow<List<HistoryItem>?>> {
    override fun execute(params: Unit): Flow<List<HistoryItem>?> {
        return repository.getHistoryLastItems()
    }
}
