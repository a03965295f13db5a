package kz.dorvovik.attachbalance.domain.interactors

import kotlin.jvm.JvmInline
import kz.dorvovik.atachbalance.api.repository.AttachBalanceRepository
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.common.impl.model.common.ConfirmRequest

class ConfirmAttachBalanceInteractor(
    private val repository: AttachBalanceRepository
) : Interactor {

    @JvmInline
    value class Params(
        val otp: String? = null
    )

    override fun execute(data: Any?): Any {
        /**
         * Anything but Params makes this cast throw, null included. A null otp inside Params is
         * passed on as it is.
         */
        data as Params
        return repository.confirmAttachBalance(request = ConfirmRequest(otp = data.otp))
    }
}
