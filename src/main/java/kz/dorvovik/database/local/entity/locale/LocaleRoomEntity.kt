package kz.dorvovik.database.local.entity.locale

import androidx.room.Entity

/**
 * Key and lang together are the primary key, so a key holds one value per lang.
 */
@Entity(tableName = "locale_entity", primaryKeys = ["key", "lang"])
data class LocaleRoomEntity(
    val key: String,
    val value: String?,
    val lang: String,
)
