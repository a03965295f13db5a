/*
 * Implements BonusRepository over BonusRestDataStore by mapping each repository method to one
 * store call. The store call's name often differs from the method's: getPromoBanners, for example,
 * reads personal data.
 */
package kz.dorvovik.bonus.data.impl.repositpry

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.bonus.data.impl.store.BonusRestDataStore

/**
 * Each method only forwards to the data store, with no mapping, caching or error handling.
 */
class BonusRepositoryImpl(val restDataStore: BonusRestDataStore) : BonusRepository {

    /**
     * These expression bodies infer their return type from the store call, so any change to a
     * store signature must still fit the interface's Flow type or the override stops compiling.
     */
    override fun getBonusEntity() = restDataStore.getPromotionDataV2()

    override fun getBonusDetails() = restDataStore.getBonusHistory()

    /**
     * Both dates reach the store exactly as given, with no parsing or ordering check here.
     */
    override fun getBonusByPeriod(dateFrom: String, dateTo: String) = restDataStore.getFilteredBonusHistory(dateFrom, dateTo)

    override fun getPromoBanners() = restDataStore.getPersonalData()

    override fun getRanks() = restDataStore.getPromotionData()

    override fun getPromos() = restDataStore.getBonusRank()

    override fun getBonusHeader() = restDataStore.getBonusHeader()

    /**
     * getPersonalBonus maps to the withdraw confirmation call, and getBonusRecords further down
     * maps to the withdraw init call.
     */
    override fun getPersonalBonus() = restDataStore.confirmWithdraw()

    override fun getBonusSummary() = restDataStore.getBonusLimit()

    override fun getSuperPowers() = restDataStore.getSuperPowerInfo()

    override fun getBonusRecords() = restDataStore.initWithdraw()

}
