/*
 * Supplies a Koin definition that creates MerchantFieldAttributeHiddenMapper with its no-argument
 * constructor and reads nothing from the scope or the parameters.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldAttributeHiddenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition4 :
    Function2<Scope, ParametersHolder, MerchantFieldAttributeHiddenMapper> {
    /**
     * No bindings are looked up, so there is no resolution order to keep.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MerchantFieldAttributeHiddenMapper = MerchantFieldAttributeHiddenMapper()
}
