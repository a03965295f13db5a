/*
 * Builds promotional bonus entities from repository data in two shapes. execute maps the ranks
 * flow into BonusPromoEntity lists. getDataV2 wraps the bonus-entity flow in a custom Flow that
 * converts each item, including its type, when collected. In both cases the repository flow is
 * collected only when a collector subscribes, and every emitted list is mapped item by item,
 * keeping its size and order.
 */
package kz.dorvovik.bonus.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kz.dorvovik.bonus.data.api.network.dto.promo.BonusPromoResponseV2
import kz.dorvovik.bonus.data.api.network.dto.promo.BonusType
import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.bonus.domain.entity.enum_.BonusTypeEnum
import kz.dorvovik.bonus.domain.entity.promo.BonusPromoEntity
import kz.dorvovik.bonus.domain.entity.promo.BonusPromoEntityV2
import kz.dorvovik.bonus.domain.util.toMessageEntity
import kz.dorvovik.common.api.interactor.Interactor

class PromotionDataInteractor(
    private val repository: BonusRepository
) : Interactor<Unit, Flow<List<BonusPromoEntity>>> {

    override fun execute(params: Unit): Flow<List<BonusPromoEntity>> {
        // Each list from getRanks is converted element by element, and the item's header becomes
        // the entity's title.
        return repository.getRanks().map { items ->
            items.map {
                BonusPromoEntity(
                    title = it.header.toMessageEntity(),
                    description = it.description.toMessageEntity(),
                    imageUrl = it.imageUrl
                )
            }
        }
    }

    /**
     * getBonusEntity is called as soon as getDataV2 runs, but its flow is collected only when the
     * returned flow is collected.
     */
    fun getDataV2(): Flow<List<BonusPromoEntityV2>> = GetDataV2Flow(repository.getBonusEntity(), this)

    class GetDataV2Flow(
        private val flow: Flow<List<BonusPromoResponseV2>>,
        private val interactor: PromotionDataInteractor
    ) : Flow<List<BonusPromoEntityV2>> {
        // Every collect call starts a new collection of the wrapped flow, so each collector
        // triggers its own upstream work.
        override suspend fun collect(collector: FlowCollector<List<BonusPromoEntityV2>>) {
            flow.map {
                it.map { item ->
                    item.run {
                        BonusPromoEntityV2(
                            title = title.toMessageEntity(),
                            amountOfBonusPercent = amountOfBonusPercent,
                            backgroundImage = backgroundImage,
                            type = when (type) {
                                // This when has no else branch, so it must cover every BonusType
                                // value to compile, and adding a value to BonusType requires a new
                                // branch here.
                                BonusType.ADDITIONAL -> BonusTypeEnum.ADDITIONAL
                                BonusType.PERMANENT -> BonusTypeEnum.PERMANENT
                            },
                            redirectUrl = redirectUrl
                        )
                    }
                }
            }.collect(collector)
        }
    }
}
