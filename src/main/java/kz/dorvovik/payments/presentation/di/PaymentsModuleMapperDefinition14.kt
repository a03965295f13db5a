/*
 * Supplies a Koin definition that builds CreatePaymentMapper from the localized-message,
 * OTP-params and created-payment mappers taken from the scope.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.payment.CreatePaymentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition14 :
    Function2<Scope, ParametersHolder, CreatePaymentMapper> {
    /**
     * If the scope has no binding for one of these types, that scope.get() call fails and no
     * mapper is built.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CreatePaymentMapper =
        CreatePaymentMapper(
            localizedMessageMapper = scope.get(),
            otpParamsMapper = scope.get(),
            createdPaymentMapper = scope.get(),
        )
}
