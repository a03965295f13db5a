/*
 * Supplies a Koin definition that creates MerchantFieldAttributeTypeValueMapper with no
 * dependencies, without using the scope or the parameters.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldAttributeTypeValueMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition18 :
    Function2<Scope, ParametersHolder, MerchantFieldAttributeTypeValueMapper> {
    /**
     * Each invocation returns a new instance. Whether an instance is shared depends on how Koin
     * registers this definition.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MerchantFieldAttributeTypeValueMapper = MerchantFieldAttributeTypeValueMapper()
}
