/*
 * Parcelable model of one merchant field validation rule: an amount, a localized message, a
 * parameter set and a rule type from the network DTO package, each nullable.
 */
package kz.dorvovik.payments.domain.entity.merchant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import kz.dorvovik.common.entities.common.LocalizedMessageEntity
import kz.dorvovik.payments.data.api.network.dto.response.merchant.MerchantFieldValidationType

@Parcelize
class MerchantFieldValidationEntity(
    val amount: BigDecimal?,
    val message: LocalizedMessageEntity?,
    val params: MerchantFieldValidationParamsEntity?,
    val type: MerchantFieldValidationType?,
) : Parcelable
