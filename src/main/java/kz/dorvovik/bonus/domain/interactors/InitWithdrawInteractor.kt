/*
 * Turns each bonus-record response emitted by the repository into the entity used to start a bonus
 * withdrawal. The interactor takes no parameters and returns a cold Flow.
 */
package kz.dorvovik.bonus.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.bonus.domain.entity.withdraw.BonusWithdrawInitEntity
import kz.dorvovik.bonus.domain.util.toMessageEntity
import kz.dorvovik.common.api.interactor.Interactor

class InitWithdrawInteractor(
    private val repository: BonusRepository
) : Interactor<Unit, Flow<BonusWithdrawInitEntity>> {

    override fun execute(params: Unit): Flow<BonusWithdrawInitEntity> {
        // Each response produces one entity. Header and description become message entities, the
        // formatted available balance goes into extraText, and the formatted total goes into
        // extraInfo.
        return repository.getBonusRecords().map { response ->
            BonusWithdrawInitEntity(
                header = response.header.toMessageEntity(),
                description = response.description.toMessageEntity(),
                imageUrl = response.imageUrl,
                extraText = response.availableBalance.getFormattedValue,
                coefficient = response.coefficient,
                extraInfo = response.total.getFormattedValue
            )
        }
    }
}
