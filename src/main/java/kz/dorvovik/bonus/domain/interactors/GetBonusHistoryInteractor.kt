package kz.dorvovik.bonus.domain.interactors

import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.common.api.interactor.Interactor

class GetBonusHistoryInteractor(
    private val repository: BonusRepository
) : Interactor {

    /**
     * Returns the repository flow as is, with no sorting or filtering.
     */
    override fun execute(params: Unit) =
        repository.getBonusDetails()
}
