/*
 * Registers the auth dependencies with Koin. It declares singletons for the interactors, the
 * next-factor mapper, the repository, the REST data store and the API client, plus a view model
 * factory. Koin resolves each get() by the parameter's type when the instance is first requested,
 * so declaration order here does not matter. The interceptor, authenticator and other types not
 * declared here must come from another loaded module.
 */
package kz.dorvovik.auth.presentation.di

import kz.dorvovik.auth.data.api.repository.AuthRepositoryV2
import kz.dorvovik.auth.data.impl.network.AuthApiClientV2
import kz.dorvovik.auth.data.impl.repository.AuthRepositoryV2Impl
import kz.dorvovik.auth.data.impl.store.AuthV2RestDataStore
import kz.dorvovik.auth.domain.v2.interactor.AuthLogOffInteractor
import kz.dorvovik.auth.domain.v2.interactor.AuthRefreshInteractor
import kz.dorvovik.auth.domain.v2.interactor.AuthV2Interactor
import kz.dorvovik.auth.domain.v2.mapper.AuthNextFactorMapper
import kz.dorvovik.auth.presentation.viewmodel.AuthViewModelV2
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val authModule = module {

    //reusable operations

        //auth
    single { AuthLogOffInteractor(
        get(), get()
    ) }
    single { AuthRefreshInteractor(
        get(), get(), get()
    ) }
    single { AuthV2Interactor(
        get(), get()
    ) }

        //mappers
    single { AuthNextFactorMapper() }

        //repository
    single <AuthRepositoryV2> { AuthRepositoryV2Impl(
        get(), //store
    ) }


    //data sources

        //cloud
    single { AuthApiClientV2(
        get(), //interceptor
        get(), //authenticator
        androidContext(),
    ) }

        //store
    single { AuthV2RestDataStore(
        get(), //api client
    ) }


    //vm

    viewModel { AuthViewModelV2(
        get(), //interactor
        get(), //user
        get(), //locale repository
        get(), //locale manager
    ) }

}
