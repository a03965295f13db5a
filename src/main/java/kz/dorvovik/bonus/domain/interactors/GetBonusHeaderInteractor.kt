/*
 * Turns the repository's bonus flows into domain entities for the header, the rank and the super
 * powers. Each method wraps one repository flow in map, so each emission gives one entity, while
 * timing, errors and completion stay those of the repository flow.
 */
package kz.dorvovik.bonus.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.bonus.domain.entity.SuperPowerEntity
import kz.dorvovik.bonus.domain.entity.bonus.BonusHeaderEntity
import kz.dorvovik.bonus.domain.entity.v2.BonusRankEntity
import kz.dorvovik.bonus.domain.util.toMessageEntity
import kz.dorvovik.common.api.interactor.Interactor

class GetBonusHeaderInteractor(
    private val repository: BonusRepository
) : Interactor<Unit, Flow<BonusHeaderEntity>> {

    /**
     * Each emission of the bonus header becomes a header entity. Header and description go through
     * toMessageEntity, and the other fields pass unchanged.
     */
    override fun execute(params: Unit) = repository.getBonusHeader()
        .map {
            BonusHeaderEntity(
                it.header.toMessageEntity(),
                it.description.toMessageEntity(),
                it.buttonActive,
                it.availableBalance,
                it.coefficient
            )
        }

    /**
     * Each promos emission becomes a rank entity, with image URL, percent and rank name passed by
     * position in that order.
     */
    fun getBonusRank(): Flow<BonusRankEntity> = repository.getPromos()
        .map { BonusRankEntity(it.imageUrl, it.percent, it.rankName) }

    fun getSuperPowerInfo(): Flow<SuperPowerEntity> = repository.getSuperPowers()
        .map {
            SuperPowerEntity(
                header = it.header?.toMessageEntity(),
                description = it.description.toMessageEntity(),
                imageUrl = it.image
            )
        }
}
