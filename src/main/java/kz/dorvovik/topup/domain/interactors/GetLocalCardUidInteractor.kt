/*
 * Returns TopupRepository.getPaymentMethods unchanged. The Unit param carries no input and no
 * mapping is applied.
 */
package kz.dorvovik.topup.domain.interactors

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.data.api.repository.TopupRepository

class GetLocalCardUidInteractor(
    private val repository: TopupRepository
) : Interactor<Unit, Any> {

    override fun execute(params: Unit) = repository.getPaymentMethods()
}
