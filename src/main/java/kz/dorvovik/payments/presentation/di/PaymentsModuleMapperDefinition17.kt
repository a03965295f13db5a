/*
 * Supplies a Koin definition that builds MerchantFieldAttributeKeyValueMapper and gives it a
 * type-value mapper resolved from the scope.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.merchant.MerchantFieldAttributeKeyValueMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition17 :
    Function2<Scope, ParametersHolder, MerchantFieldAttributeKeyValueMapper> {
    /**
     * MerchantFieldAttributeTypeValueMapper needs no dependencies of its own, and
     * PaymentsModuleMapperDefinition18 creates it with an empty constructor call.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MerchantFieldAttributeKeyValueMapper =
        MerchantFieldAttributeKeyValueMapper(
            merchantFieldAttributeTypeValueMapper = scope.get(),
        )
}
