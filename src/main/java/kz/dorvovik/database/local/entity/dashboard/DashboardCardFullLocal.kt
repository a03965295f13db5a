package kz.dorvovik.database.local.entity.dashboard

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Position is the primary key, so at most one card row exists per position.
 */
@Entity
class DashboardCardFullLocal(
    val cardUid: String,
    @PrimaryKey val position: Int,

    val pan: String,
    val strCvv: String
)
