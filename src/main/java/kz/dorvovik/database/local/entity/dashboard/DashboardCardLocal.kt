package kz.dorvovik.database.local.entity.dashboard

import androidx.room.Entity
import androidx.room.PrimaryKey
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.dashboard.DashboardCardData
import kz.dorvovik.common.impl.model.dashboard.DashboardCardStyle

/**
 * With autoGenerate on an Int key, inserting with id 0 lets Room assign the next id.
 */
@Entity(tableName = "dashboard_card_local")
class DashboardCardLocal(
    @PrimaryKey(autoGenerate = true) val id: Int,

    val action: Action,
    val data: DashboardCardData,
    val style: DashboardCardStyle,
    val type: String
)
