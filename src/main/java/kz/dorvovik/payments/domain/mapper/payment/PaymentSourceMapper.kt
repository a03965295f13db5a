package kz.dorvovik.payments.domain.mapper.payment

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.payments.data.api.network.dto.response.payment.PaymentSource
import kz.dorvovik.payments.domain.entity.payment.PaymentSourceEntity

internal class PaymentSourceMapper(
    private val localizedMessageMapper: LocalizedMessageMapper,
) : Mapper<PaymentSource?, PaymentSourceEntity?> {
    override fun map(origin: PaymentSource?): PaymentSourceEntity? {
        // A null source maps to null. Only the title is localized, while available, total and the
        // other fields are copied unchanged.
        return origin?.let {
            PaymentSourceEntity(
                type = it.type,
                status = it.status,
                available = it.available,
                total = it.total,
                accountNumber = it.accountNumber,
                title = localizedMessageMapper.map(it.title),
                cardUid = it.cardUid,
                image = it.image
            )
        }
    }
}
