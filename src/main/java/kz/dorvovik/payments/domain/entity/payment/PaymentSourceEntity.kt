/*
 * Parcelable funding source: string id and type, balance and available amount as rounded values,
 * display name, localized label, card mask and currency, each nullable.
 */
package kz.dorvovik.payments.domain.entity.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dorvovik.common.entities.common.LocalizedMessageEntity
import kz.dorvovik.common.impl.model.common.RoundedValue

@Parcelize
class PaymentSourceEntity(
    val sourceId: String?,
    val sourceType: String?,
    val balance: RoundedValue?,
    val availableAmount: RoundedValue?,
    val sourceName: String?,
    val label: LocalizedMessageEntity?,
    val cardMask: String?,
    val currency: String?,
) : Parcelable
