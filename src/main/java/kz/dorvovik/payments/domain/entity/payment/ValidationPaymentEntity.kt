package kz.dorvovik.payments.domain.entity.payment

/**
 * A passed validation. It has no properties: a failed one comes back as an HTTP error instead.
 */
class ValidationPaymentEntity
