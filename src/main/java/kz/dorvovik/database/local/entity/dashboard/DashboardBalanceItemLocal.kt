package kz.dorvovik.database.local.entity.dashboard

import androidx.room.Entity
import androidx.room.PrimaryKey
import kz.dorvovik.common.impl.model.common.RoundedValue

/**
 * Balance amounts for a dashboard entry; mobile and overdraft may be absent.
 */
@Entity(tableName = "dashboard_balance_item")
class DashboardBalanceItemLocal(
    @PrimaryKey(autoGenerate = true) val id: Int,

    val account: RoundedValue,
    val mobile: RoundedValue?,
    val total: RoundedValue,
    val overdraft: RoundedValue?
)
