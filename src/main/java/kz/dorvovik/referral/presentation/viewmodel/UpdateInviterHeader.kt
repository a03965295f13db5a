/*
 * Builds an inviter header from an InviterInfoResponse, taking action and footer from its demand,
 * and puts it into inviterItems.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.referral.data.api.network.dto.InviterInfoResponse
import kz.dorvovik.referral.data.api.network.dto.StatusType
import kz.dorvovik.referral.presentation.displayItems.HeaderDisplayItem
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

internal fun ReferralViewModel.updateInviterHeader(response: InviterInfoResponse) =
    with(response) {
        HeaderDisplayItem(
            title = panel?.title,
            subtitle = panel?.description,
            icon = panel?.image,
            code = code,
            status = statusType,
            action = demand?.action,
            footer = demand?.title,
            listener = headerListener
        ).run header@{
            // For any status other than LOCKED, the existing InviterHeaderItem placeholder keeps
            // its position and only its item changes.
            if (response.statusType != StatusType.LOCKED) {
                inviterItems.firstOrNull {
                    it is ReferralDisplay.InviterHeaderItem
                }.run {
                    this as ReferralDisplay.InviterHeaderItem
                    item = this@header
                }
            } else {
                // LOCKED collapses the list: the three-entry list becomes one LockedItem, so later
                // lookups for the header or extra row in it find nothing.
                locked = true
                inviterItems.apply {
                    clear()
                    add(ReferralDisplay.LockedItem(item = this@header))
                }
            }
        }
    }
