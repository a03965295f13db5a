/*
 * Room row holding one string value per unique keyId.
 */
package kz.dorvovik.database.local.preference

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class DatabaseConfiguration(
    @PrimaryKey val keyId: String,
    val value: String
)
