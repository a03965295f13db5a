package kz.dorvovik.database.local.entity.dashboard

import androidx.room.Entity
import kz.dorvovik.common.impl.model.common.RoundedValue

/**
 * Balance amounts for a dashboard entry; available and reserve may be absent.
 */
@Entity
class DashboardBalanceItemLocal(
    val id: Int,

    val account: RoundedValue,
    val available: RoundedValue?,
    val total: RoundedValue,
    val reserve: RoundedValue?
)
