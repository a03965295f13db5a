package kz.dorvovik.database.local.entity.featureToggle

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Key is the primary key, so one toggle per key; the cause key and message are optional.
 */
@Entity(tableName = "feature_toggle")
class FeatureToggleEntity(
    @PrimaryKey val key: String,
    @ColumnInfo(name = "value") val enabled: Boolean,
    val causeKey: String?,
    val causeMessage: String?,
)
