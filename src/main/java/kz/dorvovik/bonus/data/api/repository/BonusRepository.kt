package kz.dorvovik.bonus.data.api.repository

import kotlinx.coroutines.flow.Flow

/**
 * Every flow is star-projected, so callers must cast the emitted values themselves. Nothing is
 * type-checked at compile time.
 */
interface BonusRepository {
    fun getBonusEntity(): Flow<*>
    fun getBonusDetails(): Flow<*>
    fun getBonusByPeriod(dateFrom: String, dateTo: String): Flow<*>
    fun getPromoBanners(): Flow<*>
    fun getRanks(): Flow<*>
    fun getPromos(): Flow<*>
    fun getBonusHeader(): Flow<*>
    fun getPersonalBonus(): Flow<*>
    fun getBonusSummary(): Flow<*>
    fun getSuperPowers(): Flow<*>
    fun getBonusRecords(): Flow<*>
}
