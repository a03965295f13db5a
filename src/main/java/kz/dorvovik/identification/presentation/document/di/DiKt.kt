/*
 * Declares Koin bindings: ScanDocumentViewModel gets its single dependency from get(), and
 * documentModule combines that binding with the imported shared module.
 */
package kz.dorvovik.identification.presentation.document.di

import kz.dorvovik.identification.presentation.document.viewmodel.ScanDocumentViewModel
import kz.dorvovik.presentation.sharedpresentation.module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val postModel = module {
    viewModel { ScanDocumentViewModel(get()) }
}

val documentModule = module {
    includes(postModel, module)
}
