package kz.dorvovik.bonus.data.impl.repositpry

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.bonus.data.impl.store.BonusRestDataStore

/**
 * Each method only forwards to the data store, with no mapping, caching or error handling. The
 * data-store method names differ from the interface names, so check the target before changing a
 * call.
 */
class BonusRepositoryImpl(val restDataStore: BonusRestDataStore) : BonusRepository {

    override fun getBonusEntity(): Flow<*> = restDataStore.getPromotionDataV2()

    override fun getBonusDetails(): Flow<*> = restDataStore.getBonusHistory()

    override fun getBonusByPeriod(dateFrom: String, dateTo: String): Flow<*> = restDataStore.getFilteredBonusHistory(dateFrom, dateTo)

    override fun getPromoBanners(): Flow<*> = restDataStore.getPersonalData()

    override fun getRanks(): Flow<*> = restDataStore.getPromotionData()

    override fun getPromos(): Flow<*> = restDataStore.getBonusRank()

    override fun getBonusHeader(): Flow<*> = restDataStore.getBonusHeader()

    override fun getPersonalBonus(): Flow<*> = restDataStore.getPersonalBonus()

    override fun getBonusSummary(): Flow<*> = restDataStore.getBonusLimit()

    override fun getSuperPowers(): Flow<*> = restDataStore.getSuperPowerInfo()

    override fun getBonusRecords(): Flow<*> = restDataStore.initWithdraw()

}
