/*
 * Supplies a Koin definition that builds MerchantFieldAttributesMapper from the hidden, values and
 * default attribute mappers resolved from the scope.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldAttributesMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition23 :
    Function2<Scope, ParametersHolder, MerchantFieldAttributesMapper> {
    /**
     * The three arguments are resolved left to right. The first type Koin cannot find ends the
     * call with an exception.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MerchantFieldAttributesMapper =
        MerchantFieldAttributesMapper(
            hiddenMapper = scope.get(),
            valuesMapper = scope.get(),
            defaultMapper = scope.get(),
        )
}
