/*
 * Holds a created payment's nullable numeric id and its nullable amount details.
 */
package kz.dorvovik.payments.domain.entity.payment

class CreatedPaymentEntity(val paymentId: Long?, val amount: PaymentAmountEntity?)
