/*
 * Wraps the value of a field's default attribute in its domain entity; a missing attribute maps to
 * null, so the entity stays absent instead of holding an empty value.
 */
package kz.dorvovik.payments.domain.mapper.merchant

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.merchant.MerchantFieldAttributeDefault
import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldAttributeDefaultEntity

class MerchantFieldAttributeDefaultMapper :
        Mapper<MerchantFieldAttributeDefault?, MerchantFieldAttributeDefaultEntity?> {

    override fun map(attribute: MerchantFieldAttributeDefault?): MerchantFieldAttributeDefaultEntity? {
        return attribute?.run { MerchantFieldAttributeDefaultEntity(value) }
    }

}
