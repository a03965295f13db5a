/*
 * Reads the balance from TransferRepository and copies each emitted response's account, mobile and
 * total into a GetBalanceEntity.
 */
package kz.dorvovik.transfers.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.transfers.data.api.repository.TransferRepository
import kz.dorvovik.transfers.domain.entity.GetBalanceEntity
import kz.dorvovik.transfers.domain.mapper.GetBalanceMapper

class GetBalanceInteractor(
    private val repository: TransferRepository,
    private val mapper: GetBalanceMapper
) : Interactor<Unit, Flow<GetBalanceEntity>> {

    override fun execute(params: Unit) : Flow<GetBalanceEntity> {
        // The entity is built from positional arguments, so the constructor order must stay
        // account, mobile, total.
        return repository.getBalance().map { GetBalanceEntity(it.account, it.mobile, it.total) }
    }

    companion object
}
