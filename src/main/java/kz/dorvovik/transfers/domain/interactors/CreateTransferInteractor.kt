/*
 * Starts a transfer by passing the recipient account, optional comment and amount straight to
 * TransferRepository.createTransfer, then reduces each emitted response to a CreateTransferEntity
 * holding only its transaction id.
 */
package kz.dorvovik.transfers.domain.interactors

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.transfers.data.api.repository.TransferRepository
import kz.dorvovik.transfers.domain.entity.CreateTransferEntity
import kz.dorvovik.transfers.domain.mapper.CreateTransferMapper

class CreateTransferInteractor(
    private val repository: TransferRepository,
    private val mapper: CreateTransferMapper
) : Interactor<CreateTransferInteractor.Params, Flow<CreateTransferEntity>> {

    data class Params(
        val recipientAccount: String,
        val comment: String?,
        val amount: BigDecimal
    )

    override fun execute(params: Params): Flow<CreateTransferEntity> {
        /**
         * The comment may be null and is forwarded as is, and nothing here rounds the BigDecimal
         * amount.
         */
        return repository.createTransfer(
            params.recipientAccount,
            params.comment,
            params.amount
        )
            .map { response ->
                CreateTransferEntity(transactionId = response.transactionId)
            }
    }

}
