package kz.dorvovik.history.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.base_history.models.response.NewYearPromo
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.history.data.api.repository.HistoryRepository

class GetNewYearPromoResult(
    private val repository: HistoryRepository
) : Interactor<String, Flow<NewYearPromo>> {
    /**
     * The string goes to the repository unchanged; nothing is checked or mapped here.
     */
    override fun execute(params: String): Flow<NewYearPromo> {
        return repository.getNewYearPromoResult(params)
    }
}
