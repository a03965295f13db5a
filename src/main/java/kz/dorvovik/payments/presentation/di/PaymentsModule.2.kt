package kz.dorvovik.payments.presentation.di

import kz.dorvovik.common.impl.mapper.OtpParamsMapper
import kz.dorvovik.payments.domain.interactors.CalculateCommissionInteractor
import kz.dorvovik.payments.domain.interactors.CreatePaymentConfirmOtpInteractor
import kz.dorvovik.payments.domain.interactors.CreatePaymentInteractor
import kz.dorvovik.payments.domain.interactors.CreatePaymentOtpInteractor
import kz.dorvovik.payments.domain.interactors.GetCatalogInteractor
import kz.dorvovik.payments.domain.interactors.GetMerchantInteractor
import kz.dorvovik.payments.domain.interactors.GetPaymentSourcesInteractor
import kz.dorvovik.payments.domain.interactors.ValidationPaymentInteractor
import kz.dorvovik.payments.domain.mapper.CalculateCommissionMapper
import kz.dorvovik.payments.domain.mapper.payment.PaymentSourceMapper
import kz.dorvovik.payments.domain.mapper.payment.PaymentTargetMapper

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each single is built once, on first request, and shared. Every get() resolves a constructor
 * argument by its type, so that type must be declared in a module loaded into the same Koin
 * context, or the lookup fails at that first request.
 */
val moduleInteractor = module {
    single { GetCatalogInteractor(get(), get()) }
    single { GetMerchantInteractor(get(), get()) }
    single { CalculateCommissionInteractor(get(), get()) }
    single { GetPaymentSourcesInteractor(get(), get()) }

    single { ValidationPaymentInteractor(get(), get()) }
    single { CreatePaymentInteractor(get(), get()) }
    single { CreatePaymentOtpInteractor(get(), get()) }
    single { CreatePaymentConfirmOtpInteractor(get(), get()) }
}

val postModule: Module = module {
}

private fun moduleMapperDefinition(module: Module) {
    with(module) {
        single { CalculateCommissionMapper() }
        single { OtpParamsMapper() }
        // Definitions resolve lazily, so their order inside this block does not matter.
        single { PaymentSourceMapper(get()) }
        single { PaymentTargetMapper(get()) }
    }
}

val moduleMapper = module {
    moduleMapperDefinition(this)
}

/**
 * One router instance is shared by everything that injects it.
 */
private fun paymentModuleDefinition(module: Module) =
    module.single { PaymentRouter(get(), get(), get(), get()) }

val paymentModule: Module = module {
    paymentModuleDefinition(this)
}
