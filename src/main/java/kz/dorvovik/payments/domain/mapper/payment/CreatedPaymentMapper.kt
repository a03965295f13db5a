/*
 * Converts a created payment into a domain entity that holds its id and its mapped amount. The
 * three injected mappers run in the order amount, source, target.
 */
package kz.dorvovik.payments.domain.mapper.payment

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.payment.CreatedPayment
import kz.dorvovik.payments.domain.entity.payment.CreatedPaymentEntity

class CreatedPaymentMapper(
    private val amountMapper: PaymentAmountMapper,
    private val sourceMapper: PaymentSourceMapper,
    private val targetMapper: PaymentTargetMapper,
) : Mapper<CreatedPayment, CreatedPaymentEntity> {

    override fun map(origin: CreatedPayment): CreatedPaymentEntity {
        // amount may be null, because PaymentAmountMapper returns null when origin.amount is null.
        val amount = amountMapper.map(origin.amount)
        // Source and target are mapped but not kept in the entity
        sourceMapper.map(origin.source)
        targetMapper.map(origin.target)
        return CreatedPaymentEntity(
            paymentId = origin.id,
            amount = amount
        )
    }
}
