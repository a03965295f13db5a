/*
 * Hands back the repository's bonus details flow unchanged as the bonus history list and ignores
 * the Unit parameter.
 */
package kz.dorvovik.bonus.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.common.api.interactor.Interactor

class GetBonusHistoryInteractor(
    val repository: BonusRepository
) : Interactor<Unit, Flow<List<HistoryItem>>> {

    override fun execute(params: Unit) =
        repository.getBonusDetails()
}
