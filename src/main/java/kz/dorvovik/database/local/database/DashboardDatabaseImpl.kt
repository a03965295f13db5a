package kz.dorvovik.database.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import kz.dorvovik.database.local.dao.dashboard.DashboardDao

/**
 * No entities are declared, so this database creates no tables of its own.
 */
@Database(
    entities = [],
    version = 1,
    autoMigrations = []
)
@TypeConverters()
abstract class DashboardDatabaseImpl : RoomDatabase() {
    abstract fun getDashboardDao(): DashboardDao
}
