/*
 * Holds the calculated commission as a nullable RoundedValue; unlike several sibling entities, it
 * is not Parcelable.
 */
package kz.dorvovik.payments.domain.entity.payment

import kz.dorvovik.common.impl.model.common.RoundedValue

class CalculateCommissionEntity(val commission: RoundedValue?)
