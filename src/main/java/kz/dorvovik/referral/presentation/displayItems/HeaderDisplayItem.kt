/*
 * Holds what one referral header row shows, plus the listener its buttons call back;
 * InviterHeaderViewHolder reads its fields to fill the views.
 */
package kz.dorvovik.referral.presentation.displayItems

import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.LocalizedMessage
import kz.dorvovik.referral.data.api.network.dto.StatusType
import kz.dorvovik.referral.presentation.viewHolders.HeaderListener

class HeaderDisplayItem(
    val title: LocalizedMessage?,
    val subtitle: LocalizedMessage?,
    val icon: String?,
    val code: String?,
    val status: StatusType,
    val action: Action?,
    val footer: LocalizedMessage?,
    val listener: HeaderListener
) {
    /**
     * Starts null and is the only field that can change after construction.
     */
    var note: String? = null
}
