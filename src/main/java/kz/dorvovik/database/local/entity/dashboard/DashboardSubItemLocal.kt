package kz.dorvovik.database.local.entity.dashboard

import androidx.room.Entity
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.LocalizedMessage

/**
 * Sub-entry under parentId, ordered by position, with an image, a redirect action and a title.
 */
@Entity
class DashboardSubItemLocal(
    val id: Long,

    val state: String,
    val parentId: String,

    val image: String,
    val position: Int,
    val redirect: Action,
    val title: LocalizedMessage
)
