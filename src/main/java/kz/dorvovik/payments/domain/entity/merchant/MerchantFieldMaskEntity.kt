/*
 * Describes one input mask: its text, pattern and position, plus nullable required, editable and
 * secure flags.
 */
package kz.dorvovik.payments.domain.entity.merchant

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MerchantFieldMaskEntity(
    val mask: String?,
    val pattern: String?,
    val position: Int?,
    val required: Boolean?,
    val editable: Boolean?,
    val secure: Boolean?,
) : Parcelable
