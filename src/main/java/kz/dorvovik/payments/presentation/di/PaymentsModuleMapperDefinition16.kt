/*
 * Supplies a Koin definition that builds GetMerchantMapper from a localized-message mapper and a
 * merchant-field mapper taken from the scope.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.merchant.GetMerchantMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition16 :
    Function2<Scope, ParametersHolder, GetMerchantMapper> {
    /**
     * Nothing is read from the parameters holder, so callers need to pass no parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetMerchantMapper =
        GetMerchantMapper(
            localizedMessageMapper = scope.get(),
            merchantFieldMapper = scope.get(),
        )
}
