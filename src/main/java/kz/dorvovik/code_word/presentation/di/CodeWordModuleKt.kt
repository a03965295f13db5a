/*
 * Registers the code-word feature's objects with Koin so they are built on demand and resolved by
 * type through get(). Everything except the view model is a single shared instance, and
 * declaration order does not matter because each definition is resolved lazily.
 */
package kz.dorvovik.code_word.presentation.di

import kz.dorvovik.code_word.data.api.repository.CodeWordRepository
import kz.dorvovik.code_word.data.impl.network.CodeWordApiClient
import kz.dorvovik.code_word.data.impl.repository.CodeWordRepositoryImpl
import kz.dorvovik.code_word.data.impl.store.CodeWordRestDataStore
import kz.dorvovik.code_word.domain.interactors.AddCodeWordInteractor
import kz.dorvovik.code_word.domain.interactors.ConfirmCodeWordInteractor
import kz.dorvovik.code_word.domain.interactors.GetUserRoleInteractor
import kz.dorvovik.code_word.domain.interactors.GetVerifyInteractor
import kz.dorvovik.code_word.domain.mapper.AddCodeWordMapper
import kz.dorvovik.code_word.domain.mapper.UserRoleMapper
import kz.dorvovik.code_word.domain.mapper.VerifyCodeWordMapper
import kz.dorvovik.code_word.presentation.viewmodel.CodeWordViewModel
import kz.dorvovik.common.impl.mapper.OtpParamsMapper
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.TokenAuthenticator
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val codeWordModule = module {

    // Koin builds the client on first request and fails at that point if no loaded module provides
    // AuthTokenInterceptor or TokenAuthenticator.
    single {
        CodeWordApiClient(get<AuthTokenInterceptor>(), get<TokenAuthenticator>(), androidContext())
    }

    single { CodeWordRestDataStore(get()) }

    // The repository is bound only to the CodeWordRepository interface, so consumers must request
    // that interface rather than the implementation class.
    single<CodeWordRepository> {
        CodeWordRepositoryImpl(get())
    }

    single { GetVerifyInteractor(get(), get()) }
    single { GetUserRoleInteractor(get(), get()) }
    single { AddCodeWordInteractor(get(), get()) }
    single { ConfirmCodeWordInteractor(get()) }

    single { AddCodeWordMapper(get()) }
    single { UserRoleMapper() }
    single { OtpParamsMapper() }
    single { VerifyCodeWordMapper() }

    // The view model is created per owner, not shared like the singletons above.
    viewModel {CodeWordViewModel(get(), get() )  }
}
