/*
 * Pairs a key with a typed value, which may hold another key-value pair, so the two types can
 * nest.
 */
package kz.dorvovik.payments.domain.entity.merchant

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MerchantFieldAttributeKeyValueEntity(
    val key: String?,
    val typeValue: MerchantFieldAttributeTypeValueEntity?
) : Parcelable
