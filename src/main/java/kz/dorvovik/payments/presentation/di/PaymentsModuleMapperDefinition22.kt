/*
 * Supplies a Koin definition that builds MerchantFieldValidationMapper from a localized-message
 * mapper and a params mapper taken from the scope.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldValidationMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition22 :
    Function2<Scope, ParametersHolder, MerchantFieldValidationMapper> {
    /**
     * Arguments are resolved in order, so if the first binding is missing, the call fails before
     * the second one is requested.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MerchantFieldValidationMapper =
        MerchantFieldValidationMapper(
            localizedMessageMapper = scope.get(),
            paramsMapper = scope.get(),
        )
}
