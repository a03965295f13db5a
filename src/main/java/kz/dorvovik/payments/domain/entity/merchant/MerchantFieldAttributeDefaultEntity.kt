/*
 * Wraps a field's nullable default value so it can be parcelled.
 */
package kz.dorvovik.payments.domain.entity.merchant

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MerchantFieldAttributeDefaultEntity(
    val defaultValue: String?
) : Parcelable
