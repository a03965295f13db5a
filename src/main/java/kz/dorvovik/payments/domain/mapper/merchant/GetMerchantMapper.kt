/*
 * Builds the domain merchant entity from a merchant response, mapping the localized title through
 * LocalizedMessageMapper and the field list through MerchantFieldMapper, with a null field list
 * read as empty. The entity's description receives the mapped title and its comment receives the
 * response image.
 */
package kz.dorvovik.payments.domain.mapper.merchant

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.payments.data.api.network.dto.response.merchant.GetMerchantResponse
import kz.dorvovik.payments.domain.entity.merchant.GetMerchantEntity

class GetMerchantMapper(
    private val localizedMessageMapper: LocalizedMessageMapper,
    private val merchantFieldMapper: MerchantFieldMapper
) : Mapper<GetMerchantResponse, GetMerchantEntity> {

    override fun map(origin: GetMerchantResponse): GetMerchantEntity {
        val title = localizedMessageMapper.map(origin.title)
        localizedMessageMapper.map(origin.description)
        return GetMerchantEntity(
            merchantId = origin.id,
            description = title,
            fields = merchantFieldMapper.map(origin.fields.orEmpty()),
            comment = origin.image
        )
    }
}
