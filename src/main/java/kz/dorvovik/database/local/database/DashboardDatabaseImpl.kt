/*
 * Declares the Room database for dashboard data: six entity types covering items, sub-items,
 * balances, cards, full cards and cashback, stored at schema version 12 with no automatic
 * migrations. Callers reach these tables only through the single DashboardDao accessor, and the
 * empty @TypeConverters registers no converters.
 */
package kz.dorvovik.database.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import kz.dorvovik.database.local.dao.dashboard.DashboardDao
import kz.dorvovik.database.local.entity.dashboard.DashboardBalanceItemLocal
import kz.dorvovik.database.local.entity.dashboard.DashboardCardFullLocal
import kz.dorvovik.database.local.entity.dashboard.DashboardCardLocal
import kz.dorvovik.database.local.entity.dashboard.DashboardCashbackLocal
import kz.dorvovik.database.local.entity.dashboard.DashboardItemLocal
import kz.dorvovik.database.local.entity.dashboard.DashboardSubItemLocal

/**
 * The version must match the delegate version in DashboardDatabaseImpl_Impl.
 */
@Database(
    entities = [
        DashboardSubItemLocal::class,
        DashboardBalanceItemLocal::class,
        DashboardCardFullLocal::class,
        DashboardCardLocal::class,
        DashboardCashbackLocal::class,
        DashboardItemLocal::class,
    ],
    version = 12,
    autoMigrations = []
)
@TypeConverters()
abstract class DashboardDatabaseImpl : RoomDatabase() {
    abstract fun getDashboardDao(): DashboardDao
}
