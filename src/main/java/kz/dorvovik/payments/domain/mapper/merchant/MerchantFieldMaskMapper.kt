/*
 * Converts a network merchant field mask into its domain entity, copying each value under a new
 * name. A null mask gives null, and the list overload drops those null results from the list.
 */
package kz.dorvovik.payments.domain.mapper.merchant

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.merchant.MerchantFieldMask
import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldMaskEntity

class MerchantFieldMaskMapper : Mapper<MerchantFieldMask?, MerchantFieldMaskEntity?> {

    override fun map(origin: MerchantFieldMask?): MerchantFieldMaskEntity? {
        if (origin == null) return null

        return MerchantFieldMaskEntity(
            mask = origin.type,
            pattern = origin.value,
            position = origin.weight,
            required = origin.required,
            editable = origin.readOnly?.not(),
            secure = origin.toSend
        )
    }

    // Masks that map to null are left out of the list
    override fun map(origin: List<MerchantFieldMask?>): List<MerchantFieldMaskEntity?> {
        return super.map(origin).filterNotNull()
    }
}
