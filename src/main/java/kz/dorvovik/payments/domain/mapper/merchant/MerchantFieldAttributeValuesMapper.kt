/*
 * Maps a values attribute to its entity: the type is kept and each element of valueList goes
 * through MerchantFieldAttributeTypeValueMapper. A null list is read as empty and null results are
 * dropped, so the entity's values is never null.
 */
package kz.dorvovik.payments.domain.mapper.merchant

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.merchant.MerchantFieldAttributeValues
import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldAttributeValuesEntity

class MerchantFieldAttributeValuesMapper(
    private val typeValueMapper: MerchantFieldAttributeTypeValueMapper
) : Mapper<MerchantFieldAttributeValues?, MerchantFieldAttributeValuesEntity?> {

    override fun map(values: MerchantFieldAttributeValues?): MerchantFieldAttributeValuesEntity? {
        return values?.run {
            MerchantFieldAttributeValuesEntity(
                type = type,
                values = typeValueMapper.map(valueList.orEmpty()).filterNotNull()
            )
        }
    }
}
