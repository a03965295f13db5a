/*
 * Chooses one of two repository calls from the given Params and returns that call's Flow
 * unchanged.
 */
package kz.dorvovik.referral.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.referral.data.api.network.dto.InfoResponse
import kz.dorvovik.referral.data.api.repository.ReferralRepository

class GetInfoInteractor(private val repository: ReferralRepository) : Interactor<Params, Flow<InfoResponse>> {
    override fun execute(params: Params): Flow<InfoResponse> {
        // The when covers every Params value with no else branch, so a new enum constant will not
        // compile until it gets a branch here.
        return when (params) {
            Params.REFERRAL -> repository.getReferralInfo()
            Params.INVITER -> repository.getInviterInfo()
        }
    }
}
