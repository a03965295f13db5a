package kz.dorvovik.referral.domain.interactors

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.referral.data.api.repository.ReferralRepository

class LinkReferralInteractor(private val repository: ReferralRepository) : Interactor<String, Unit> {
    /**
     * The string reaches the repository unchanged, with no checks here.
     */
    override fun execute(params: String) {
        return repository.linkReferral(params)
    }
}
