package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.referral.data.api.network.dto.InfoResponse
import kz.dorvovik.referral.data.api.network.dto.ReferralInfoResponse

internal suspend fun ReferralViewModel.handleReferralInfo(info: InfoResponse) {
    // Other InfoResponse types are ignored, so nothing is bound or loaded for them.
    if (info !is ReferralInfoResponse) return

    hasExtraItem = info.pageAvailable

    if (info.pageAvailable) {
        runOnIo {
            bindHeader(this@handleReferralInfo, info)
            state.k(ReferralVS.OnUpdateReferralList(referralItems))
        }

        runOnIo { loadReferralExtras(this@handleReferralInfo) }
    }

    // Referral items load whether or not the page is available.
    runOnIo { loadReferralItems(this@handleReferralInfo) }
}
