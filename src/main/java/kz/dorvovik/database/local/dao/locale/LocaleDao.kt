/*
 * Room data access for locale rows; inserting a list replaces any existing row that shares its
 * primary key.
 */
package kz.dorvovik.database.local.dao.locale

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import kz.dorvovik.database.local.entity.locale.LocaleRoomEntity

@Dao
interface LocaleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocales(locales: ArrayList<LocaleRoomEntity>)
}
