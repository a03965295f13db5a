/*
 * Starts attaching by asking the repository for a one-time code, which the confirm step later
 * sends back through ConfirmAttachBalanceInteractor.
 */
package kz.dorvovik.attachbalance.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.atachbalance.api.repository.AttachBalanceRepository
import kz.dorvovik.common.api.interactor.Interactor

class RequestAttachBalanceInteractor(
    val repository: AttachBalanceRepository
) : Interactor<Unit, Flow<Any>> {

    override fun execute(params: Unit): Flow<Any> {
        return repository.requestAttachBalance()
    }
}
