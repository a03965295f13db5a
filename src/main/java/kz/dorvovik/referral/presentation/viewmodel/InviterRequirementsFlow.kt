/*
 * Builds the inviter-side requirements flow from requirementsInteractor with Params.INVITER.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.referral.domain.interactors.Params

internal fun ReferralViewModel.inviterRequirementsFlow() =
    requirementsInteractor.execute(Params.INVITER)
