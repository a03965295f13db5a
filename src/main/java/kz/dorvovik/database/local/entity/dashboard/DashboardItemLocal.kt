package kz.dorvovik.database.local.entity.dashboard

import androidx.room.Entity
import java.math.BigDecimal
import kz.dorvovik.common.impl.model.common.LocalizedMessage

/**
 * Dashboard entry whose id is a BigDecimal; position sets its order and title may be absent.
 */
@Entity
class DashboardItemLocal(
    val id: BigDecimal,

    val source: String,
    val title: LocalizedMessage?,
    val type: String,
    val position: Int
)
