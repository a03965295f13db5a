/*
 * Supplies a Koin definition that creates OtpISOParamsMapper with its no-argument constructor and
 * takes nothing from the scope.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.mapper.OtpISOParamsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsModuleMapperDefinition6 :
    Function2<Scope, ParametersHolder, OtpISOParamsMapper> {
    /**
     * Each invocation returns a new object.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): OtpISOParamsMapper = OtpISOParamsMapper()
}
