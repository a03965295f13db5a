/*
 * Copies only the transaction id from a transfer creation response into its domain entity, with no
 * other field carried over or checked.
 */
package kz.dorvovik.transfers.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.transfers.data.api.network.dto.response.CreateTransferResponse
import kz.dorvovik.transfers.domain.entity.CreateTransferEntity

class CreateTransferMapper : Mapper<CreateTransferResponse, CreateTransferEntity> {
    override fun map(origin: CreateTransferResponse) = with(origin) {
        CreateTransferEntity(
            transactionId = transactionId
        )
    }
}
