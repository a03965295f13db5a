/*
 * Copies only the transaction id from a transfer confirmation response into its domain entity,
 * with no other field carried over or checked.
 */
package kz.dorvovik.transfers.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.transfers.data.api.network.dto.response.ConfirmTransferResponse
import kz.dorvovik.transfers.domain.entity.ConfirmTransferEntity

class ConfirmTransferMapper : Mapper<ConfirmTransferResponse, ConfirmTransferEntity> {
    override fun map(origin: ConfirmTransferResponse) = with(origin) {
        ConfirmTransferEntity(
            transactionId = transactionId
        )
    }
}
