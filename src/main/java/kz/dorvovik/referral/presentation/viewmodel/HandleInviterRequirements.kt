/*
 * Rebuilds the requirements entry in the inviter list and pushes the updated list to the view
 * state.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.referral.data.api.network.dto.RequirementsResponse
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

internal suspend fun ReferralViewModel.handleInviterRequirements(requirements: RequirementsResponse) {
    inviterItems.removeAll(this::isInviterRequirementItem)
    // Index 2 requires at least two remaining items, otherwise add throws
    // IndexOutOfBoundsException.
    inviterItems.add(2, ReferralDisplay.RequirementsItem(requirements.stages))
    runOnUi { state.value = ReferralVS.OnUpdateInviterList(inviterItems) }
}
