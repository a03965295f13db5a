package kz.dorvovik.attachbalance.domain.interactors

import kz.dorvovik.atachbalance.api.repository.AttachBalanceRepository
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.common.impl.model.common.ConfirmRequest

class ConfirmDetachBalanceInteractor(
    private val repository: AttachBalanceRepository
) : Interactor {

    data class Params(
        val otp: String
    )

    override fun execute(data: Any?): Any {
        /**
         * Anything but Params makes this cast throw. Unlike the attach confirm, otp here cannot be
         * null.
         */
        data as Params

        return repository.confirmDetachBalance(request = ConfirmRequest(otp = data.otp))
    }
}
