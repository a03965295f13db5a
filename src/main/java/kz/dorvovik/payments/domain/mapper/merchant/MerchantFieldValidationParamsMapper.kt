/*
 * Turns network validation limits for a merchant field into their domain entity, or null when no
 * params were sent. The list overload runs the base list mapping and then drops null results.
 */
package kz.dorvovik.payments.domain.mapper.merchant

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.merchant.MerchantFieldValidationParams
import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldValidationParamsEntity

class MerchantFieldValidationParamsMapper :
    Mapper<MerchantFieldValidationParams?, MerchantFieldValidationParamsEntity?> {

    override fun map(origin: MerchantFieldValidationParams?): MerchantFieldValidationParamsEntity? {
        origin ?: return null

        return MerchantFieldValidationParamsEntity(
            required = origin.canBeEmpty == false,
            minValue = origin.min,
            maxValue = origin.max,
            maxLength = origin.length,
            pattern = origin.regex
        )
    }

    // Params that map to null are left out of the list
    override fun map(origin: List<MerchantFieldValidationParams?>): List<MerchantFieldValidationParamsEntity?> {
        return super.map(origin).filterNotNull()
    }
}
