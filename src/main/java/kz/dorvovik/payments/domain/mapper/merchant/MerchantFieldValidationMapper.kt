/*
 * Builds the domain validation rule for a merchant field from its network form. The error text
 * goes through the shared LocalizedMessageMapper, and the nested params go through
 * MerchantFieldValidationParamsMapper. Everything else is copied unchanged.
 */
package kz.dorvovik.payments.domain.mapper.merchant

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.payments.data.api.network.dto.response.merchant.MerchantFieldValidation
import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldValidationEntity

class MerchantFieldValidationMapper(
    private val localizedMessageMapper: LocalizedMessageMapper,
    private val paramsMapper: MerchantFieldValidationParamsMapper,
) : Mapper<MerchantFieldValidation, MerchantFieldValidationEntity> {

    override fun map(origin: MerchantFieldValidation): MerchantFieldValidationEntity {
        // params can come out null, because the params mapper returns null when origin.params is
        // null; the other fields have no null handling here.
        return MerchantFieldValidationEntity(
            amount = origin.id,
            message = localizedMessageMapper.map(origin.error),
            params = paramsMapper.map(origin.params),
            type = origin.type
        )
    }
}
