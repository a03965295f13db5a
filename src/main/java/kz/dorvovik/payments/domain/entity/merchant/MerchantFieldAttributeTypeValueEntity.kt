/*
 * Holds a type string and an optional key-value pair; a null keyValue ends the nesting.
 */
package kz.dorvovik.payments.domain.entity.merchant

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MerchantFieldAttributeTypeValueEntity(
    val type: String,
    val keyValue: MerchantFieldAttributeKeyValueEntity?
) : Parcelable
