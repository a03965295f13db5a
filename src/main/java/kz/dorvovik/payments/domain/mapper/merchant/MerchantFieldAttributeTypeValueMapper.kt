/*
 * Maps a typed attribute value to its entity, keeping the type and converting the nested key-value
 * part with a MerchantFieldAttributeKeyValueMapper built around this instance, so nesting of any
 * depth is walked recursively.
 */
package kz.dorvovik.payments.domain.mapper.merchant

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.merchant.MerchantFieldAttributeTypeValue
import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldAttributeTypeValueEntity

class MerchantFieldAttributeTypeValueMapper :
        Mapper<MerchantFieldAttributeTypeValue?, MerchantFieldAttributeTypeValueEntity?> {

    /**
     * The key-value mapper only stores this reference; it calls back into map later, once
     * construction has finished.
     */
    private val keyValueMapper = MerchantFieldAttributeKeyValueMapper(this)

    override fun map(value: MerchantFieldAttributeTypeValue?): MerchantFieldAttributeTypeValueEntity? {
        return value?.run {
            MerchantFieldAttributeTypeValueEntity(
                type = type,
                keyValue = keyValueMapper.map(this.value)
            )
        }
    }

    /**
     * Narrows the inherited list mapping to a MutableList by copying its result into a new list.
     */
    override fun map(
        origin: List<MerchantFieldAttributeTypeValue?>
    ): MutableList<MerchantFieldAttributeTypeValueEntity?> = super.map(origin).toMutableList()
}
