/*
 * Registers the identification feature's objects in a Koin module, so the API client, REST data
 * store, repository, image helper and four interactors are each created once and shared. The API
 * client feeds the data store, the data store feeds the repository, and the repository feeds every
 * interactor.
 */
package kz.dorvovik.identification.domain

import kz.dorvovik.identification.data.api.repository.IdentificationRepository
import kz.dorvovik.identification.data.impl.network.IdentificationApiClient
import kz.dorvovik.identification.data.impl.repository.IdentificationRepositoryImpl
import kz.dorvovik.identification.data.impl.store.IdentificationRestDataStore
import kz.dorvovik.identification.domain.interactors.GetIdentificationDataInteractor
import kz.dorvovik.identification.domain.interactors.GetUserRoleHintInteractor
import kz.dorvovik.identification.domain.interactors.GetUserRoleInteractor
import kz.dorvovik.identification.domain.interactors.IdentificationInteractor
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.TokenAuthenticator
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * With createdAtStart false, each single is built on its first lookup rather than when Koin
 * starts.
 */
val domain: Module = org.koin.dsl.module(createdAtStart = false) {
    single { IdentificationApiClient(get<AuthTokenInterceptor>(), get<TokenAuthenticator>(), androidContext()) }
    single { IdentificationRestDataStore(get<IdentificationApiClient>()) }
    // Bound to the interface type, so the interactors' repository lookups resolve to this
    // implementation.
    single<IdentificationRepository> { IdentificationRepositoryImpl(get<IdentificationRestDataStore>()) }

    single { ImageUtils(androidContext()) }
    single { IdentificationInteractor(get<IdentificationRepository>(), get<ImageUtils>(), androidContext()) }
    single { GetIdentificationDataInteractor(get<IdentificationRepository>()) }
    single { GetUserRoleInteractor(get<IdentificationRepository>()) }
    single { GetUserRoleHintInteractor(get<IdentificationRepository>()) }

}
