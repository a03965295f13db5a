/*
 * Room entity for a dashboard sub-item tied to a parent by parentId, with image, title, redirect
 * action and position.
 */
package kz.dorvovik.database.local.entity.dashboard

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.LocalizedMessage

/**
 * position maps to the column "priority", and the Long id comes from the caller rather than being
 * generated.
 */
@Entity(tableName = "dashboard_sub_item")
class DashboardSubItemLocal(
    @PrimaryKey val id: Long,

    val state: String,
    val parentId: String,

    val image: String,
    @ColumnInfo(name = "priority") val position: Int,
    val redirect: Action,
    val title: LocalizedMessage
)
