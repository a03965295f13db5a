/*
 * Declares the Room database that holds the locale and feature toggle tables at schema version 3,
 * with no automatic migrations, and exposes one DAO accessor per table to callers.
 */
package kz.dorvovik.database.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import kz.dorvovik.database.local.dao.featureToggle.FeatureToggleDao
import kz.dorvovik.database.local.dao.locale.LocaleDao
import kz.dorvovik.database.local.entity.featureToggle.FeatureToggleEntity
import kz.dorvovik.database.local.entity.locale.LocaleRoomEntity

@Database(
    entities = [
        LocaleRoomEntity::class,
        FeatureToggleEntity::class,
    ],
    version = 3,
    autoMigrations = [],
)

abstract class AppDatabaseImpl : RoomDatabase() {
    abstract fun getLocaleDao(): LocaleDao
    abstract fun getFeatureToggleDao(): FeatureToggleDao
}
