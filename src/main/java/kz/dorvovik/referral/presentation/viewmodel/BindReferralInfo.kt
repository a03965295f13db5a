/*
 * Passes referral info to the companion's header binding.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.referral.data.api.network.dto.InfoResponse
import kz.dorvovik.referral.data.api.network.dto.ReferralInfoResponse
import kz.dorvovik.referral.presentation.viewmodel.ReferralViewModel.Companion.bindHeader

/**
 * The as cast throws ClassCastException unless data is a ReferralInfoResponse.
 */
internal fun ReferralViewModel.bindReferralInfo(data: InfoResponse) =
    bindHeader(this, data as ReferralInfoResponse)
