/*
 * Provides the requirements stream for the referral screen by calling requirementsInteractor with
 * Params.REFERRAL.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.referral.data.api.network.dto.RequirementsResponse
import kz.dorvovik.referral.domain.interactors.Params

internal fun ReferralViewModel.requirementsFlow(): Flow<RequirementsResponse> {
    return requirementsInteractor.execute(Params.REFERRAL)
}
