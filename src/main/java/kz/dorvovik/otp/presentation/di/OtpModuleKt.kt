/*
 * Koin bindings for OtpViewModel and one shared OtpResponseMapper, each resolving its argument
 * with get().
 */
package kz.dorvovik.otp.presentation.di

import kz.dorvovik.otp.domain.mapper.OtpResponseMapper
import kz.dorvovik.otp.presentation.viewmodel.OtpViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val otpModule = module {
    viewModel { OtpViewModel(get()) }
    single { OtpResponseMapper(get()) }
}
