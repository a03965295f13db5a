/*
 * Supplies a Koin definition that creates MerchantFieldAttributeDefaultMapper with its no-argument
 * constructor and reads nothing from the scope or the parameters.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldAttributeDefaultMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition3 :
    Function2<Scope, ParametersHolder, MerchantFieldAttributeDefaultMapper> {
    /**
     * Each call to this function produces a new instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MerchantFieldAttributeDefaultMapper = MerchantFieldAttributeDefaultMapper()
}
