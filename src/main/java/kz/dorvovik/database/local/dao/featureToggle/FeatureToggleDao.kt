/*
 * Room DAO for the feature_toggle table, looked up by its `key` column, where insertToggles writes
 * with REPLACE and replaceData runs that insert inside one transaction.
 */
package kz.dorvovik.database.local.dao.featureToggle

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kz.dorvovik.database.local.entity.featureToggle.FeatureToggleEntity

@Dao
interface FeatureToggleDao {
    /**
     * A null key matches nothing, because `key` = NULL is never true in SQL, so the result is
     * null.
     */
    @Query("SELECT * FROM feature_toggle WHERE `key` = :key")
    suspend fun getToggle(key: String?): FeatureToggleEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToggles(entities: List<FeatureToggleEntity>)

    @Update
    suspend fun updateToggles(entities: Array<FeatureToggleEntity>)

    /**
     * Rows whose keys are absent from list are left in place, and only conflicting rows are
     * overwritten.
     */
    @Transaction
    suspend fun replaceData(list: List<FeatureToggleEntity>) {
        insertToggles(list)
    }
}
