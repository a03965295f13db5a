/*
 * Maps a key-value attribute to its entity, keeping the key and handing the nested value to
 * MerchantFieldAttributeTypeValueMapper. That mapper builds one of these for its own nested value
 * in turn, so the two recurse into each other until a nested value is null.
 */
package kz.dorvovik.payments.domain.mapper.merchant

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.merchant.MerchantFieldAttributeKeyValue
import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldAttributeKeyValueEntity

class MerchantFieldAttributeKeyValueMapper(
    private val merchantFieldAttributeTypeValueMapper: MerchantFieldAttributeTypeValueMapper
) : Mapper<MerchantFieldAttributeKeyValue?, MerchantFieldAttributeKeyValueEntity?> {

    override fun map(value: MerchantFieldAttributeKeyValue?): MerchantFieldAttributeKeyValueEntity? {
        return value?.run {
            MerchantFieldAttributeKeyValueEntity(
                key = key,
                typeValue = merchantFieldAttributeTypeValueMapper.map(this.value)
            )
        }
    }
}
