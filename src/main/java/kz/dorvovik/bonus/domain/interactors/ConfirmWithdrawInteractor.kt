/*
 * Turns each emission of BonusRepository.getPersonalBonus() into a BonusWithdrawConfirmEntity. The
 * interactor takes no input and maps nothing until the returned Flow is collected.
 */
package kz.dorvovik.bonus.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.bonus.domain.entity.withdraw.BonusWithdrawConfirmEntity
import kz.dorvovik.common.api.interactor.Interactor

class ConfirmWithdrawInteractor(
    private val repository: BonusRepository
) : Interactor<Unit, Flow<BonusWithdrawConfirmEntity>> {

    /**
     * Only transactionId is taken from each confirm emission; one entity per emission.
     */
    override fun execute(params: Unit) = repository.getPersonalBonus().map{
        BonusWithdrawConfirmEntity(
            it.transactionId
        )
    }
}
