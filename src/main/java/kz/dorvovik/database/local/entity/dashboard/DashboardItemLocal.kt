/*
 * Room entity for a top-level dashboard item, keyed by a caller-supplied BigDecimal id.
 */
package kz.dorvovik.database.local.entity.dashboard

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal
import kz.dorvovik.common.impl.model.common.LocalizedMessage

/**
 * position is stored in the column named "weight", so raw queries must use that name.
 */
@Entity(tableName = "dashboard_item")
class DashboardItemLocal(
    @PrimaryKey val id: BigDecimal,

    val source: String,
    val title: LocalizedMessage?,
    val type: String,
    @ColumnInfo(name = "weight") val position: Int
)
