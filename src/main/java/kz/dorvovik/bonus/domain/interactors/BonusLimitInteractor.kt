/*
 * Turns each bonus summary emission from BonusRepository into a BonusLimitEntity. The interactor
 * takes no input (Unit) and returns the mapped Flow. The mapping runs only when that Flow is
 * collected.
 */
package kz.dorvovik.bonus.domain.interactors

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.bonus.domain.entity.limits.BonusLimitEntity
import kz.dorvovik.common.api.interactor.Interactor

class BonusLimitInteractor(
    private val repository: BonusRepository
) : Interactor<Unit, Flow<BonusLimitEntity>> {

    /**
     * A null amount becomes BigDecimal.ZERO, so a summary with a missing limit value gives limit =
     * 0. The percentage is converted with toFloat.
     */
    override fun execute(params: Unit) = repository.getBonusSummary().map {
        BonusLimitEntity(
            limit = it.limit.value ?: BigDecimal.ZERO,
            current = it.current.value ?: BigDecimal.ZERO,
            remains = it.remains.value ?: BigDecimal.ZERO,
            percentage = it.percentage.toFloat(),
            title = it.title,
            description = it.description,
        )
    }
}
