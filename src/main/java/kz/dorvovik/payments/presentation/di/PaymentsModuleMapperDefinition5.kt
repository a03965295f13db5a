/*
 * Supplies a Koin definition that creates MerchantFieldMaskMapper with its no-argument
 * constructor, without looking anything up in the scope.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldMaskMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition5 :
    Function2<Scope, ParametersHolder, MerchantFieldMaskMapper> {
    /**
     * The parameters holder is not read either.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MerchantFieldMaskMapper = MerchantFieldMaskMapper()
}
