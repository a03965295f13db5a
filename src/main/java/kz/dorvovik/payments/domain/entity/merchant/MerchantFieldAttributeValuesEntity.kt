/*
 * Groups typed values under one MerchantFieldAttributeValuesType from the network response
 * package, so this domain class depends on that type; a null values list differs from an empty
 * one.
 */
package kz.dorvovik.payments.domain.entity.merchant

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.dorvovik.payments.data.api.network.dto.response.merchant.MerchantFieldAttributeValuesType

@Parcelize
class MerchantFieldAttributeValuesEntity(
    val type: MerchantFieldAttributeValuesType,
    val values: List<MerchantFieldAttributeTypeValueEntity>?
) : Parcelable
