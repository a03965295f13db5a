/*
 * Supplies a Koin definition that builds ValidationPaymentErrorMapper from a localized-message
 * mapper resolved in the calling scope.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.payment.ValidationPaymentErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition21 :
    Function2<Scope, ParametersHolder, ValidationPaymentErrorMapper> {
    /**
     * The lookup runs each time Koin invokes this definition, in whatever scope Koin passes in.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ValidationPaymentErrorMapper =
        ValidationPaymentErrorMapper(
            localizedMessageMapper = scope.get(),
        )
}
