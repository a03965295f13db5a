/*
 * Pairs a merchant field with its sort order and the user's entered value; being Parcelable, it
 * can be passed through an Android Bundle or Intent.
 */
package kz.dorvovik.payments.domain.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.dorvovik.common.entities.common.LocalizedMessageEntity
import kz.dorvovik.payments.domain.entity.merchant.MerchantFieldEntity
import kz.dorvovik.payments.domain.entity.payment.PaymentSourceEntity

/**
 * value and label are var, so they can be set after construction; they default to null, as does
 * paymentSources.
 */
@Parcelize
class UserFieldEntity(
    val field: MerchantFieldEntity,
    val sortOrder: Int,
    var value: String? = null,
    val paymentSources: List<PaymentSourceEntity>? = null,
    var label: LocalizedMessageEntity? = null
) : Parcelable
