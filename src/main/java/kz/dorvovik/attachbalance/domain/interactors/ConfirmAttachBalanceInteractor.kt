/*
 * Wraps an optional one-time code in a ConfirmRequest and passes it to the repository's attach
 * confirm, returning that Flow unchanged.
 */
package kz.dorvovik.attachbalance.domain.interactors

import kotlin.jvm.JvmInline
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.atachbalance.api.repository.AttachBalanceRepository
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.common.impl.model.common.ConfirmRequest

class ConfirmAttachBalanceInteractor(
    val repository: AttachBalanceRepository
) : Interactor<ConfirmAttachBalanceInteractor.Params, Flow<Any>> {

    /**
     * Inline value class over a single nullable String, so Params(null) and Params() both mean
     * that no code was entered.
     */
    @JvmInline
    value class Params(
        val otp: String? = null
    )

    override fun execute(params: Params): Flow<Any> {
        // A null otp inside Params is sent as an empty code.
        return repository.confirmAttachBalance(request = ConfirmRequest(otp = params.otp.orEmpty()))
    }
}
