/*
 * Defines the closed set of states a bonus view model can publish. Each subclass is either a plain
 * signal object or a holder for one loaded payload, such as limits, rank, header, history, promos,
 * Q&A or withdrawal data.
 */
package kz.dorvovik.bonus.presentation.viewmodel.state

import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.bonus.domain.entity.SuperPowerEntity
import kz.dorvovik.bonus.domain.entity.bonus.BonusHeaderEntity
import kz.dorvovik.bonus.domain.entity.limits.BonusLimitEntity
import kz.dorvovik.bonus.domain.entity.promo.BonusPromoEntityV2
import kz.dorvovik.bonus.domain.entity.v2.BonusRankEntity
import kz.dorvovik.bonus.domain.entity.withdraw.BonusWithdrawInitEntity
import kz.dorvovik.feature_qna.data.network.dto.QnaResponse
import kz.dorvovik.presentation.platform.BaseViewState

sealed class BonusVS : BaseViewState() {
    object DataLoading : BaseViewState()
    object WithdrawConfirmSuccess : BonusVS()
    object WithdrawConfirmFailed : BonusVS()
    object NotEnoughBonuses : BonusVS()

    class BonusLimitSuccess(val bonus: BonusLimitEntity) : BonusVS()
    class BonusRankSuccess(val bonusRank: BonusRankEntity) : BonusVS()

    class HeaderLoadedSuccess(val header: BonusHeaderEntity?): BonusVS()
    /**
     * Stores the caller's LinkedHashMap itself, typed as a read-only Map. Iteration therefore
     * follows the map's insertion order, and later changes made through the original reference
     * show up here.
     */
    class GetHistoryItemsSuccess(historyItems: LinkedHashMap<Int, MutableList<HistoryItem>>): BonusVS() {
        val historyItems: Map<Int, MutableList<HistoryItem>> = historyItems
    }
    class SuperPowerSuccess(val superPower: SuperPowerEntity): BonusVS()
    class QnaSuccess(val response: QnaResponse): BonusVS()
    class HistoryLoadedSuccess(val items: List<HistoryItem>?) : BonusVS()
    class PromoLoadedSuccess(val promos: List<BonusPromoEntityV2>?) : BonusVS()
    class WithdrawInitSuccess(val response: BonusWithdrawInitEntity) : BonusVS()
    class IdentificationRequired(val message: String?) : BonusVS()

    object HistoryInit : BonusVS()
}
