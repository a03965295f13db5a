/*
 * Overdraft data with a required localized title and a status from the network DTO. The
 * description, button text and action are optional.
 */
package kz.dorvovik.dashboard.domain.entity

import kz.dorvovik.common.entities.common.LocalizedMessageEntity
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.dashboard.data.api.network.dto.OverdraftStatus

class DashboardOverdraftDataEntity(
    val title: LocalizedMessageEntity,
    val description: LocalizedMessageEntity?,
    val buttonText: String?,
    val status: OverdraftStatus,
    val action: Action?,
)
