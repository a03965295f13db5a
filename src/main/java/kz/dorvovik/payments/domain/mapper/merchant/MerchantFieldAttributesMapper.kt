/*
 * Assembles the attributes entity for one merchant field from three optional parts, hidden, values
 * and default, each handled by its own mapper. Any part that is null in the response stays null in
 * the entity, and a null attributes object maps to null as a whole.
 */
package kz.dorvovik.payments.domain.mapper.merchant

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.merchant.MerchantFieldAttributes
import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldAttributesEntity

class MerchantFieldAttributesMapper(
    private val hiddenMapper: MerchantFieldAttributeHiddenMapper,
    private val valuesMapper: MerchantFieldAttributeValuesMapper,
    private val defaultMapper: MerchantFieldAttributeDefaultMapper
) : Mapper<MerchantFieldAttributes?, MerchantFieldAttributesEntity?> {

    override fun map(attributes: MerchantFieldAttributes?): MerchantFieldAttributesEntity? {
        return attributes?.run {
            MerchantFieldAttributesEntity(
                hidden = hiddenMapper.map(hidden),
                values = valuesMapper.map(values),
                defaultValue = defaultMapper.map(default)
            )
        }
    }
}
