/*
 * Supplies a Koin definition that builds PaymentCatalogMapper with a single localized-message
 * mapper taken from the scope.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.payment.PaymentCatalogMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition20 :
    Function2<Scope, ParametersHolder, PaymentCatalogMapper> {
    /**
     * The parameter name localizedMessageMapper also appears in definitions 14, 16, 21, 22 and 24.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentCatalogMapper =
        PaymentCatalogMapper(
            localizedMessageMapper = scope.get(),
        )
}
