/*
 * Handles a successful referral info response by recording whether the extra page exists. When it
 * does, it refreshes the header and requirements; inviter info is loaded in every case.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.referral.data.api.network.dto.InfoResponse
import kz.dorvovik.referral.data.api.network.dto.ReferralInfoResponse
import kz.dorvovik.referral.presentation.viewmodel.ReferralViewModel.Companion.bindHeader

internal suspend fun ReferralViewModel.handleReferralInfo(info: InfoResponse) {
    // Any other InfoResponse subtype returns here and leaves hasExtraItem unchanged.
    if (info !is ReferralInfoResponse) return

    hasExtraItem = info.pageAvailable

    if (info.pageAvailable) {
        runOnIo {
            bindHeader(this@handleReferralInfo, info)
            state.postValue(ReferralVS.OnUpdateReferralList(referralItems))
        }

        runOnIo { loadReferralRequirements() }
    }

    runOnIo { loadInviterInfo() }
}
