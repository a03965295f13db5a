/*
 * Wraps a nullable hidden flag, so an absent flag differs from false.
 */
package kz.dorvovik.payments.domain.entity.merchant

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MerchantFieldAttributeHiddenEntity(
    val hidden: Boolean?
) : Parcelable
