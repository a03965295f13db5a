/*
 * Supplies a Koin definition that builds MerchantFieldAttributeValuesMapper with a type-value
 * mapper resolved from the scope.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldAttributeValuesMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition19 :
    Function2<Scope, ParametersHolder, MerchantFieldAttributeValuesMapper> {
    /**
     * The type of the argument comes from the constructor's typeValueMapper parameter, so Koin
     * must have a binding for exactly that type.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MerchantFieldAttributeValuesMapper =
        MerchantFieldAttributeValuesMapper(
            typeValueMapper = scope.get(),
        )
}
