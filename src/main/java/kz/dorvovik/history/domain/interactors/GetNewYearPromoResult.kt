/*
 * Forwards its string parameter to the repository's promo-result call and returns that flow as is,
 * with no mapping or filtering.
 */
package kz.dorvovik.history.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.base_history.models.response.NewYearPromoDto
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.history.data.api.repository.HistoryRepository

class GetNewYearPromoResult(
    val repository: HistoryRepository
) : Interactor<String, Flow<NewYearPromoDto>> {
    override fun execute(params: String): Flow<NewYearPromoDto> {
        return repository.getNewYearPromoResult(params)
    }
}
