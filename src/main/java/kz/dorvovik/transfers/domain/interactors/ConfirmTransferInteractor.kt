/*
 * Confirms a pending transfer with a one-time code. execute hands the OTP and transaction id to
 * the repository and wraps the transactionId from each response into a ConfirmTransferEntity.
 */
package kz.dorvovik.transfers.domain.interactors

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.transfers.data.api.repository.TransferRepository
import kz.dorvovik.transfers.domain.entity.ConfirmTransferEntity
import kz.dorvovik.transfers.domain.mapper.ConfirmTransferMapper

class ConfirmTransferInteractor @Inject constructor(
    private val repository: TransferRepository,
    private val mapper: ConfirmTransferMapper
) : Interactor<ConfirmTransferInteractor.Params, Flow<ConfirmTransferEntity>> {

    /**
     * Both fields are required and have no defaults.
     */
    data class Params(val transactionId: BigDecimal, val otp: String)

    override fun execute(params: Params): Flow<ConfirmTransferEntity> {
        /**
         * The repository takes the OTP first and the transaction id second, which is the reverse
         * of the order in Params.
         */
        return repository
            .confirmTransfer(
                params.otp,
                params.transactionId
            )
            .map { response ->
                ConfirmTransferEntity(response.transactionId)
            }
    }
}
