/*
 * Room entity for cashback on the dashboard, linked to a parent through parentId and carrying a
 * state string.
 */
package kz.dorvovik.database.local.entity.dashboard

import androidx.room.Entity
import androidx.room.PrimaryKey
import kz.dorvovik.common.impl.model.common.LocalizedMessage
import kz.dorvovik.common.impl.model.common.RoundedValue
import kz.dorvovik.common.impl.model.dashboard.DashboardLink

/**
 * Amount, message, subtitle and link are nullable, so a row may hold only its state and parentId.
 */
@Entity(tableName = "dashboard_cashback")
class DashboardCashbackLocal(
    @PrimaryKey(autoGenerate = true) val id: Int,

    val state: String,
    val parentId: String,

    val amount: RoundedValue?,
    val message: LocalizedMessage?,
    val subtitle: String?,
    val link: DashboardLink?
)
