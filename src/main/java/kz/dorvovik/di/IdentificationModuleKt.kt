/*
 * Bundles the identification domain module and its document, face-liveness and profile
 * presentation modules into one Koin module, which the app-wide aggregate includes in turn.
 */
package kz.dorvovik.di

import kz.dorvovik.identification.domain.domain
import kz.dorvovik.identification.presentation.document.di.documentModule
import kz.dorvovik.identification.presentation.faceliveness.di.faceLivenessDiModule
import kz.dorvovik.identification.presentation.profile.di.identificationModule
import org.koin.dsl.module

val allIdentificationModules = module {
    includes(
        domain,
        documentModule,
        faceLivenessDiModule,
        identificationModule
    )
}
