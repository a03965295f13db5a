/*
 * Requests referral info from infoInteractor using the REFERRAL parameter.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.referral.domain.interactors.Params

internal fun ReferralViewModel.referralInfoFlow() = infoInteractor.execute(Params.REFERRAL)
