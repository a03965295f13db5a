/*
 * Supplies a Koin definition that creates PaymentAmountMapper with its no-argument constructor and
 * takes nothing from the scope.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.payment.PaymentAmountMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition7 :
    Function2<Scope, ParametersHolder, PaymentAmountMapper> {
    /**
     * Each invocation returns a new object.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentAmountMapper = PaymentAmountMapper()
}
