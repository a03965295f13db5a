/*
 * Declares the bonus data operations offered to the rest of the module. Each returns a Flow of a
 * network DTO or a list of them, so callers collect results rather than receive values directly.
 * The history filter takes both period bounds as plain strings.
 */
package kz.dorvovik.bonus.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.bonus.data.api.network.dto.BonusHeaderResponse
import kz.dorvovik.bonus.data.api.network.dto.BonusResponse
import kz.dorvovik.bonus.data.api.network.dto.BonusWithdrawConfirmResponse
import kz.dorvovik.bonus.data.api.network.dto.BonusWithdrawInitResponse
import kz.dorvovik.bonus.data.api.network.dto.SuperPowerResponse
import kz.dorvovik.bonus.data.api.network.dto.bonus_limit.BonusLimitResponse
import kz.dorvovik.bonus.data.api.network.dto.promo.BonusPromoResponse
import kz.dorvovik.bonus.data.api.network.dto.promo.BonusPromoResponseV2
import kz.dorvovik.bonus.data.api.network.dto.v2.BonusRankResponse

interface BonusRepository {
    fun getBonusEntity(): Flow<List<BonusPromoResponseV2>>
    fun getBonusDetails(): Flow<List<HistoryItem>>
    fun getBonusByPeriod(dateFrom: String, dateTo: String): Flow<List<HistoryItem>>
    fun getPromoBanners(): Flow<BonusResponse>
    /**
     * getRanks yields a list of BonusPromoResponse, while getPromos below yields a single
     * BonusRankResponse.
     */
    fun getRanks(): Flow<List<BonusPromoResponse>>
    fun getPromos(): Flow<BonusRankResponse>
    fun getBonusHeader(): Flow<BonusHeaderResponse>
    /**
     * getPersonalBonus yields the withdraw-confirm response, and getBonusRecords yields the
     * withdraw-init response.
     */
    fun getPersonalBonus(): Flow<BonusWithdrawConfirmResponse>
    fun getBonusSummary(): Flow<BonusLimitResponse>
    fun getSuperPowers(): Flow<SuperPowerResponse>
    fun getBonusRecords(): Flow<BonusWithdrawInitResponse>
}
