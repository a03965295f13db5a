/*
 * Builds the inviter-side info flow from infoInteractor with Params.INVITER.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.referral.domain.interactors.Params

internal fun ReferralViewModel.inviterInfoFlow() = infoInteractor.execute(Params.INVITER)
