/*
 * Converts one merchant field from the response into its domain entity; GetMerchantMapper uses
 * this mapper's list mapping for a merchant's fields. Title and description go through
 * LocalizedMessageMapper and attributes through MerchantFieldAttributesMapper. Masks and
 * validations are mapped as lists, with null lists read as empty.
 */
package kz.dorvovik.payments.domain.mapper.merchant

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.payments.data.api.network.dto.response.merchant.MerchantField
import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldEntity

class MerchantFieldMapper(
    private val localizedMessageMapper: LocalizedMessageMapper,
    private val attributesMapper: MerchantFieldAttributesMapper,
    private val maskMapper: MerchantFieldMaskMapper,
    private val validationMapper: MerchantFieldValidationMapper
) : Mapper<MerchantField, MerchantFieldEntity> {

    override fun map(origin: MerchantField): MerchantFieldEntity {
        // The entity's name, type and maxLength come from the response's image, key and priority,
        // and valueType from its type. Null mask results are dropped, while validations are kept
        // exactly as their mapper returns them.
        return MerchantFieldEntity(
            id = origin.id,
            name = origin.image,
            title = localizedMessageMapper.map(origin.title),
            hint = localizedMessageMapper.map(origin.description),
            type = origin.key,
            maxLength = origin.priority,
            valueType = origin.type,
            attributes = attributesMapper.map(origin.attributes),
            masks = maskMapper.map(origin.masks.orEmpty()).filterNotNull(),
            validations = validationMapper.map(origin.validations.orEmpty())
        )
    }

}
