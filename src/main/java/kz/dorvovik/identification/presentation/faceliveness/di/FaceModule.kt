/*
 * Builds the Koin setup for face liveness: view model factories plus a shared presentation module,
 * combined into one module to load.
 */
package kz.dorvovik.identification.presentation.faceliveness.di

import kz.dorvovik.identification.presentation.faceliveness.viewmodel.FacePhotoViewModel
import kz.dorvovik.identification.presentation.faceliveness.viewmodel.IdentificationViewModel
import kz.dorvovik.presentation.sharedpresentation.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val postModule = module {
    viewModel { FacePhotoViewModel(get()) }
    // Both constructor arguments are resolved from the Koin graph by their parameter types.
    viewModel { IdentificationViewModel(get(), get()) }
}

val faceLivenessDiModule = module {
    // Loading this module also registers everything in postModule and the imported shared module.
    includes(postModule, module)
}
