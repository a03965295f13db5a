package kz.dorvovik.bonus.domain.interactors

import kotlinx.coroutines.flow.map
import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.bonus.domain.entity.bonus.BonusHeaderEntity
import kz.dorvovik.bonus.domain.util.DomainUtil
import kz.dorvovik.common.api.interactor.Interactor

class GetBonusHeaderInteractor(
    private val repository: BonusRepository
) : Interactor {

    /**
     * Each emission of the personal bonus becomes a header. Header and description go through
     * DomainUtil.toMessageEntity, and the other fields pass unchanged.
     */
    override fun execute(params: Unit) = repository.getPersonalBonus()
        .map {
            BonusHeaderEntity(
                DomainUtil.toMessageEntity(it.header),
                DomainUtil.toMessageEntity(it.description),
                it.buttonActive,
                it.availableBalance,
                it.coefficient
            )
        }
}
