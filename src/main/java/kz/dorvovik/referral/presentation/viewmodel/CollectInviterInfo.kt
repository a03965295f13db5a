/*
 * Applies a loaded inviter-info result to inviterItems, refreshing the header only for an
 * InviterInfoResponse, then republishes the list through runOnUi.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.referral.data.api.network.dto.InfoResponse
import kz.dorvovik.referral.data.api.network.dto.InviterInfoResponse
import kz.dorvovik.referral.data.api.network.dto.StatusType
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

internal suspend fun ReferralViewModel.collectInviterInfo(response: InfoResponse) {
    // When hasExtraItem is set, the first extra row gets headerListener; otherwise every extra row
    // is removed from the list.
    if (hasExtraItem) {
        inviterItems.firstOrNull {
            it is ReferralDisplay.ExtraItem
        }.run {
            this as ReferralDisplay.ExtraItem
            listener = headerListener
        }
    } else {
        inviterItems.removeAll(this::isExtraItem)
    }

    if (response is InviterInfoResponse) {
        runOnIo {
            updateInviterHeader(response)
        }

        // Only an UNAVAILABLE status starts the separate inviter-requirements request.
        if (response.statusType == StatusType.UNAVAILABLE) {
            runOnIo {
                updateInviterRequirements()
            }
        }
    }

    runOnUi {
        updateInviterAdapter()
    }
}
