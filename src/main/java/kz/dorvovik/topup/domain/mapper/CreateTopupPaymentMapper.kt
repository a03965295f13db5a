/*
 * Converts the create-top-up response into its domain entity: it copies the transaction id and
 * amount, and hands the nested redirect data to CnpMapper.
 */
package kz.dorvovik.topup.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.topup.data.api.network.dto.response.CreateTopupPaymentResponse
import kz.dorvovik.topup.domain.entity.CreateTopupPaymentEntity

class CreateTopupPaymentMapper(
    private val cnpMapper: CnpMapper
) : Mapper<CreateTopupPaymentResponse, CreateTopupPaymentEntity> {

    override fun map(origin: CreateTopupPaymentResponse): CreateTopupPaymentEntity {
        with(origin) {
            // cnp becomes null when the response carries no cnp3dsUrlResponse, because
            // CnpMapper.toEntity passes null through.
            return CreateTopupPaymentEntity(
                transactionId = origin.transactionId,
                amount = origin.amount,
                cnp = cnpMapper.toEntity(origin.cnp3dsUrlResponse)
            )
        }
    }
}
