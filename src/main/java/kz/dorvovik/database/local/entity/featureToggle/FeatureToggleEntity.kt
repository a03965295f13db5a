package kz.dorvovik.database.local.entity.featureToggle

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Key is the primary key, so one toggle per key; scope and description are optional.
 */
@Entity(tableName = "feature_toggles")
class FeatureToggleEntity(
    @PrimaryKey val key: String,
    val enabled: Boolean,
    val scope: String?,
    val description: String?,
)
