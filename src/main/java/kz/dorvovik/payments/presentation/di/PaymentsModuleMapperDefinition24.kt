/*
 * Supplies a Koin definition that builds MerchantFieldMapper from four mappers resolved in the
 * scope: localized message, attributes, mask and validation.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition24 :
    Function2<Scope, ParametersHolder, MerchantFieldMapper> {
    /**
     * Each scope.get() infers its type from the parameter it fills, so changing a parameter's type
     * requires a Koin binding for the new type.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MerchantFieldMapper =
        MerchantFieldMapper(
            localizedMessageMapper = scope.get(),
            attributesMapper = scope.get(),
            maskMapper = scope.get(),
            validationMapper = scope.get(),
        )
}
