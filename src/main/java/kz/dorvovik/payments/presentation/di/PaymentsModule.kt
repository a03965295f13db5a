/*
 * Registers each payment interactor as a Koin singleton, so every screen that injects one gets the
 * same instance. Each constructor takes two dependencies resolved by type through get(), so
 * modules providing those types must be loaded into the same Koin application.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.domain.interactors.CalculateCommissionInteractor
import kz.dorvovik.payments.domain.interactors.CreatePaymentConfirmOtpInteractor
import kz.dorvovik.payments.domain.interactors.CreatePaymentInteractor
import kz.dorvovik.payments.domain.interactors.CreatePaymentOtpInteractor
import kz.dorvovik.payments.domain.interactors.GetCatalogInteractor
import kz.dorvovik.payments.domain.interactors.GetMerchantInteractor
import kz.dorvovik.payments.domain.interactors.GetPaymentSourcesInteractor
import kz.dorvovik.payments.domain.interactors.ValidationPaymentInteractor

import org.koin.dsl.module

val moduleInteractor = module {
    // The get() calls run when the singleton is first requested, not when this module is loaded.
    single { GetCatalogInteractor(get(), get()) }
    single { GetMerchantInteractor(get(), get()) }
    single { CalculateCommissionInteractor(get(), get()) }
    single { GetPaymentSourcesInteractor(get(), get()) }

    single { ValidationPaymentInteractor(get(), get()) }
    single { CreatePaymentInteractor(get(), get()) }
    single { CreatePaymentOtpInteractor(get(), get()) }
    single { CreatePaymentConfirmOtpInteractor(get(), get()) }
}
