package kz.dorvovik.database.local.entity.locale

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only key is the primary key, so a key holds one value whatever its lang.
 */
@Entity(tableName = "locale")
data class LocaleRoomEntity(
    @PrimaryKey val key: String,
    val value: String?,
    val lang: String,
)
