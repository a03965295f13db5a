/*
 * Pairs a nullable rounded value with an untyped, nullable breakdown map.
 */
package kz.dorvovik.payments.domain.entity.payment

import kz.dorvovik.common.impl.model.common.RoundedValue

class PaymentAmountEntity(val value: RoundedValue?, val breakdown: Map<*, *>?)
