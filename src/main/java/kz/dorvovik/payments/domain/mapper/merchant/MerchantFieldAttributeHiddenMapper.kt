/*
 * Wraps the value of a field's hidden attribute in its domain entity; null input gives null, which
 * MerchantFieldAttributesMapper places straight into the attributes entity's hidden slot.
 */
package kz.dorvovik.payments.domain.mapper.merchant

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.merchant.MerchantFieldAttributeHidden
import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldAttributeHiddenEntity

class MerchantFieldAttributeHiddenMapper :
        Mapper<MerchantFieldAttributeHidden?, MerchantFieldAttributeHiddenEntity?> {

    override fun map(hidden: MerchantFieldAttributeHidden?): MerchantFieldAttributeHiddenEntity? {
        return hidden?.run { MerchantFieldAttributeHiddenEntity(value) }
    }

}
