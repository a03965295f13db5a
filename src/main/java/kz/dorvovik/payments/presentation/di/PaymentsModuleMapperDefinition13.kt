/*
 * Supplies a Koin definition that builds CreatedPaymentMapper from the amount, source and target
 * mappers resolved from the calling scope.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.payment.CreatedPaymentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition13 :
    Function2<Scope, ParametersHolder, CreatedPaymentMapper> {
    /**
     * Each scope.get() infers the type it asks for from the named constructor parameter it fills.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CreatedPaymentMapper =
        CreatedPaymentMapper(
            amountMapper = scope.get(),
            sourceMapper = scope.get(),
            targetMapper = scope.get(),
        )
}
