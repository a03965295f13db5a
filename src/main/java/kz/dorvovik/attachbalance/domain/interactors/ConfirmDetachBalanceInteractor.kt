/*
 * Sends a required one-time code to the repository's detach confirm and returns the resulting Flow
 * as is.
 */
package kz.dorvovik.attachbalance.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.atachbalance.api.repository.AttachBalanceRepository
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.common.impl.model.common.ConfirmRequest

class ConfirmDetachBalanceInteractor(
    val repository: AttachBalanceRepository
) : Interactor<ConfirmDetachBalanceInteractor.Params, Flow<Any>> {

    /**
     * A data class rather than the value class used for attach, so two Params holding the same otp
     * compare equal.
     */
    data class Params(
        val otp: String
    )

    override fun execute(params: Params): Flow<Any> {
        // Unlike the attach confirm, otp here cannot be null.
        return repository.confirmDetachBalance(request = ConfirmRequest(otp = params.otp))
    }
}
