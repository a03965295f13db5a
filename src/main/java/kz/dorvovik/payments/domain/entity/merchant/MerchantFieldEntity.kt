/*
 * Describes one merchant input field: its id, name, localized title and hint, type and value type,
 * length limit, attributes, masks and validations. Every property is nullable. It is Parcelable,
 * which lets UserFieldEntity, also Parcelable, hold it.
 */
package kz.dorvovik.payments.domain.entity.merchant

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

import kz.dorvovik.common.entities.common.LocalizedMessageEntity
import kz.dorvovik.payments.data.api.network.dto.response.merchant.FieldType

@Parcelize
class MerchantFieldEntity(
    val id: BigDecimal?,
    val name: String?,
    val title: LocalizedMessageEntity?,
    val hint: LocalizedMessageEntity?,
    val type: FieldType?,
    val maxLength: Int?,
    val valueType: FieldType?,
    val attributes: MerchantFieldAttributesEntity?,
    val masks: List<MerchantFieldMaskEntity>?,
    val validations: List<MerchantFieldValidationEntity>?
) : Parcelable {
    /**
     * The empty companion lets other code declare extension members that are called as
     * MerchantFieldEntity.member.
     */
    companion object
}
