/*
 * Links a localized validation message to a field id; fieldKey and validatorId lack val, so they
 * are not kept.
 */
package kz.dorvovik.payments.domain.entity

import java.math.BigDecimal

import kz.dorvovik.common.entities.common.LocalizedMessageEntity

class ValidationPaymentErrorEntity(
    val fieldId: BigDecimal,
    fieldKey: String,
    validatorId: BigDecimal,
    val message: LocalizedMessageEntity,
)
