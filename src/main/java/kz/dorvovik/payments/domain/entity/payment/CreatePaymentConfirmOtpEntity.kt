package kz.dorvovik.payments.domain.entity.payment

/**
 * Empty class with no properties, so its instances carry no data beyond identity.
 */
class CreatePaymentConfirmOtpEntity
