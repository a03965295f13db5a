/*
 * Routes the given Params to either the referral or the inviter requirements call of the
 * repository and passes back its Flow without transforming it.
 */
package kz.dorvovik.referral.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.referral.data.api.network.dto.RequirementsResponse
import kz.dorvovik.referral.data.api.repository.ReferralRepository

class GetRequirementsInteractor(private val repository: ReferralRepository) : Interactor<Params, Flow<RequirementsResponse>> {
    override fun execute(params: Params): Flow<RequirementsResponse> {
        // The when is exhaustive over Params, so adding a constant forces a matching branch here.
        return when (params) {
            Params.REFERRAL -> repository.getReferralRequirements()
            Params.INVITER -> repository.getInviterRequirements()
        }
    }
}
