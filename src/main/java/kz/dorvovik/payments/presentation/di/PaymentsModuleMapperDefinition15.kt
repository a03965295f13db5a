/*
 * Supplies a Koin definition that builds CreatePaymentOtpMapper around one OTP ISO params mapper
 * resolved from the scope.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.payment.CreatePaymentOtpMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition15 :
    Function2<Scope, ParametersHolder, CreatePaymentOtpMapper> {
    /**
     * The lookup runs again each time Koin invokes this definition.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CreatePaymentOtpMapper =
        CreatePaymentOtpMapper(
            otpIsoParamsMapper = scope.get(),
        )
}
