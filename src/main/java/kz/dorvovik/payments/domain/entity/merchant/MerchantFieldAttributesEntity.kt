/*
 * Bundles a field's hidden flag, allowed values and default value; each part is nullable, so a
 * missing attribute needs no placeholder object.
 */
package kz.dorvovik.payments.domain.entity.merchant

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MerchantFieldAttributesEntity(
    val hidden: MerchantFieldAttributeHiddenEntity?,
    val values: MerchantFieldAttributeValuesEntity?,
    val defaultValue: MerchantFieldAttributeDefaultEntity?
) : Parcelable
