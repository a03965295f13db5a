/*
 * Turns a payment target into an empty domain entity, or null when no target is given.
 */
package kz.dorvovik.payments.domain.mapper.payment

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.payments.data.api.network.dto.response.payment.PaymentTarget
import kz.dorvovik.payments.domain.entity.payment.PaymentTargetEntity

class PaymentTargetMapper(
    private val localizedMessageMapper : LocalizedMessageMapper
) : Mapper<PaymentTarget?, PaymentTargetEntity?> {

    override fun map(origin: PaymentTarget?): PaymentTargetEntity? {
        return origin?.let {
            // The mapped title is not kept in the entity
            localizedMessageMapper.map(it.title)
            // Any non-null target gives the same field-less PaymentTargetEntity, whatever the
            // target held.
            PaymentTargetEntity()
        }
    }
}
