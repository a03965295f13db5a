/*
 * Starts detaching by asking the repository to send a one-time code.
 */
package kz.dorvovik.attachbalance.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.atachbalance.api.repository.AttachBalanceRepository
import kz.dorvovik.common.api.interactor.Interactor

class RequestDetachBalanceInteractor(
    val repository: AttachBalanceRepository
) : Interactor<RequestDetachBalanceInteractor.Params, Flow<Any>> {

    /**
     * Empty marker class with no state; any new instance works as the argument, and execute
     * ignores it.
     */
    class Params

    override fun execute(params: Params): Flow<Any> {
        return repository.requestDetachBalance()
    }
}
