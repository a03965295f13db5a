/*
 * Maps a payment source, such as an account or card, to its domain entity, and returns null when
 * no source is given. Only the title goes through LocalizedMessageMapper; every other value is
 * copied under a new name.
 */
package kz.dorvovik.payments.domain.mapper.payment

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.payments.data.api.network.dto.response.payment.PaymentSource
import kz.dorvovik.payments.domain.entity.payment.PaymentSourceEntity

class PaymentSourceMapper(
    private val localizedMessageMapper: LocalizedMessageMapper,
) : Mapper<PaymentSource?, PaymentSourceEntity?> {
    override fun map(origin: PaymentSource?): PaymentSourceEntity? {
        return origin?.let {
            PaymentSourceEntity(
                sourceId = it.accountNumber,
                sourceType = it.type,
                balance = it.total,
                availableAmount = it.available,
                sourceName = it.status,
                label = localizedMessageMapper.map(it.title),
                cardMask = it.cardUid,
                currency = it.image
            )
        }
    }
}
