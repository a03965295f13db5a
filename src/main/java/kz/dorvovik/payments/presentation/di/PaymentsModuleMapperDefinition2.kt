/*
 * Supplies a Koin definition that creates CreatePaymentConfirmOtpMapper directly, taking no
 * dependencies from the scope or the parameters.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.payment.CreatePaymentConfirmOtpMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition2 :
    Function2<Scope, ParametersHolder, CreatePaymentConfirmOtpMapper> {
    /**
     * Nothing is resolved here, so this definition cannot fail because of a missing Koin binding.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CreatePaymentConfirmOtpMapper = CreatePaymentConfirmOtpMapper()
}
