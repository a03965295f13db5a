/*
 * Passes the string parameter straight to the repository's linkReferral call and returns the
 * resulting Flow, adding no validation or mapping of its own.
 */
package kz.dorvovik.referral.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.referral.data.api.network.dto.ReferralInfoResponse
import kz.dorvovik.referral.data.api.repository.ReferralRepository

class LinkReferralInteractor(private val repository: ReferralRepository) : Interactor<String, Flow<ReferralInfoResponse>> {
    override fun execute(params: String): Flow<ReferralInfoResponse> {
        return repository.linkReferral(params)
    }
}
