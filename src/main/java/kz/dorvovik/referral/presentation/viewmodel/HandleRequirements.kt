package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.referral.data.api.network.dto.RequirementsResponse
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

internal suspend fun ReferralViewModel.handleRequirements(requirements: RequirementsResponse) {
    // The list is expected to contain a requirements item; the cast fails otherwise
    val item =
        referralItems.firstOrNull { it is ReferralDisplay.RequirementsItem }
            as ReferralDisplay.RequirementsItem
    // The shared item is changed in place, so the list is emitted again below.
    item.item = requirements.stages

    runOnUi { state.value = ReferralVS.OnUpdateReferralList(referralItems) }
}
