/*
 * Bundles postModule, moduleMapper and moduleInteractor, so loading paymentModule alone registers
 * all their definitions.
 */
package kz.dorvovik.payments.presentation.di

import org.koin.dsl.module

val paymentModule = module {
    includes(
        postModule,
        moduleMapper,
        moduleInteractor
    )
}
