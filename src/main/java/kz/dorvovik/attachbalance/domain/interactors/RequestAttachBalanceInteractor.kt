package kz.dorvovik.attachbalance.domain.interactors

import kz.dorvovik.atachbalance.api.repository.AttachBalanceRepository
import kz.dorvovik.common.api.interactor.Interactor

class RequestAttachBalanceInteractor(
    private val repository: AttachBalanceRepository
) : Interactor {

    override fun execute(data: Any?): Any {
        // Callers must pass Unit. Null or any other value makes this cast throw.
        data as Unit

        return repository.requestAttachBalance()
    }
}
