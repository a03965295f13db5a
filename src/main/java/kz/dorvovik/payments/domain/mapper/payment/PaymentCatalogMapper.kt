/*
 * Converts a payment catalog entry into its domain entity. The title and description are both
 * localized with the same LocalizedMessageMapper, and the other values are renamed without
 * changes.
 */
package kz.dorvovik.payments.domain.mapper.payment

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.payments.data.api.network.dto.response.payment.PaymentCatalog
import kz.dorvovik.payments.domain.entity.payment.PaymentCatalogEntity

class PaymentCatalogMapper(
    private val localizedMessageMapper: LocalizedMessageMapper,
) : Mapper<PaymentCatalog, PaymentCatalogEntity> {

    override fun map(origin: PaymentCatalog): PaymentCatalogEntity {
        return PaymentCatalogEntity(
            catalogId = origin.id,
            title = localizedMessageMapper.map(origin.title),
            description = localizedMessageMapper.map(origin.description),
            code = origin.image,
            sortOrder = origin.priority,
            catalogType = origin.type
        )
    }
}
