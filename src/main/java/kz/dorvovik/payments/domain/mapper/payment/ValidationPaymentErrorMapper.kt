/*
 * Builds a domain validation error for a payment field. The error message is localized through
 * LocalizedMessageMapper, and the field and validator identifiers are copied.
 */
package kz.dorvovik.payments.domain.mapper.payment

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.payments.data.api.network.dto.ValidationPaymentError
import kz.dorvovik.payments.domain.entity.ValidationPaymentErrorEntity

class ValidationPaymentErrorMapper(
    private val localizedMessageMapper: LocalizedMessageMapper,
) : Mapper<ValidationPaymentError, ValidationPaymentErrorEntity> {

    override fun map(origin: ValidationPaymentError): ValidationPaymentErrorEntity {
        // fieldId, fieldKey and validatorId keep their names and values, so the error can be
        // matched back to its field.
        return ValidationPaymentErrorEntity(
            fieldId = origin.fieldId,
            fieldKey = origin.fieldKey,
            validatorId = origin.validatorId,
            message = localizedMessageMapper.map(origin.message)
        )
    }
}
