/*
 * Koin module creating ActivityViewModel with one dependency resolved by get().
 */
@file:JvmName("ModuleKt")

package kz.dorvovik.feature_mainpage

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val myModule = module {
    viewModel { ActivityViewModel(get()) }
}
