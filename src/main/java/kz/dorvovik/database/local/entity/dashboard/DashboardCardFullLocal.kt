package kz.dorvovik.database.local.entity.dashboard

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * cardUid is the primary key, so at most one row exists per card.
 */
@Entity(tableName = "dashboard_card_full")
class DashboardCardFullLocal(
    @PrimaryKey val cardUid: String,
    val cvv: Int,

    val pan: String,
    val strCvv: String
)
