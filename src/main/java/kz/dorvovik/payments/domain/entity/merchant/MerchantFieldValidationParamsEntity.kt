/*
 * Parcelable set of validation limits, all nullable: a required flag, minimum and maximum values,
 * a maximum length and a pattern string.
 */
package kz.dorvovik.payments.domain.entity.merchant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MerchantFieldValidationParamsEntity(
    val required: Boolean?,
    val minValue: Double?,
    val maxValue: Double?,
    val maxLength: Int?,
    val pattern: String?,
) : Parcelable
