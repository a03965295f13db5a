/*
 * Wraps a payment amount in its domain entity, passing null through as null.
 */
package kz.dorvovik.payments.domain.mapper.payment

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.payment.PaymentAmount
import kz.dorvovik.payments.domain.entity.payment.PaymentAmountEntity

class PaymentAmountMapper : Mapper<PaymentAmount?, PaymentAmountEntity?> {

    override fun map(origin: PaymentAmount?): PaymentAmountEntity? {
        return origin?.let {
            // The arguments are passed by position, so total and then coveredBalances must match
            // the entity's constructor order.
            PaymentAmountEntity(
                it.total,
                it.coveredBalances
            )
        }
    }
}
