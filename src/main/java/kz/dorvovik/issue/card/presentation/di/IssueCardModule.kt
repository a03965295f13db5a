/*
 * Declares the Koin wiring for card issuing: an API client feeds a REST data store, the store
 * backs the repository, both interactors share that repository, and three view models draw on the
 * interactors and the user repository. Token handling, user data and analytics are looked up from
 * the wider Koin graph rather than declared here.
 */
package kz.dorvovik.issue.card.presentation.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import kz.dorvovik.issue.card.data.api.repository.IssueCardRepository
import kz.dorvovik.issue.card.data.impl.network.IssueCardApiClient
import kz.dorvovik.issue.card.data.impl.repository.IssueCardRepositoryImpl
import kz.dorvovik.issue.card.data.impl.store.IssueCardRestDataStore
import kz.dorvovik.issue.card.domain.ConfirmIssueCardInteractor
import kz.dorvovik.issue.card.domain.RequestIssueCardInteractor
import kz.dorvovik.issue.card.presentation.viewmodel.IssueCardOtpViewModel
import kz.dorvovik.issue.card.presentation.viewmodel.IssueCardResultViewModel
import kz.dorvovik.issue.card.presentation.viewmodel.IssueCardViewModel
import kz.dorvovik.feature_analytics.AnalyticsLoggerApi
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.network.user.UserRepository

val issueCardModule = module {
    // single gives one instance for the whole container, so every consumer below shares this
    // client and everything built on it.
    single {
        IssueCardApiClient(
            authTokenInterceptor = get<AuthTokenInterceptor>(),
            tokenAuthenticator = get<TokenAuthenticator>(),
            context = androidContext()
        )
    }
    single {
        IssueCardRestDataStore(
            apiClient = get<IssueCardApiClient>()
        )
    }
    // Bound to the interface type, so lookups must ask for IssueCardRepository; asking for
    // IssueCardRepositoryImpl would not resolve.
    single<IssueCardRepository> {
        IssueCardRepositoryImpl(
            restDataStore = get<IssueCardRestDataStore>()
        )
    }
    single {
        RequestIssueCardInteractor(
            repository = get<IssueCardRepository>()
        )
    }
    single {
        ConfirmIssueCardInteractor(
            repository = get<IssueCardRepository>()
        )
    }
    // viewModel builds a new instance for each owner, while the interactors injected into it stay
    // shared singletons.
    viewModel {
        IssueCardViewModel(
            interactor = get<RequestIssueCardInteractor>(),
            userRepository = get<UserRepository>()
        )
    }
    viewModel {
        IssueCardOtpViewModel(
            requestIssueCardInteractor = get<RequestIssueCardInteractor>(),
            confirmIssueCardInteractor = get<ConfirmIssueCardInteractor>(),
            userRepository = get<UserRepository>(),
            analyticsLogger = get<AnalyticsLoggerApi>()
        )
    }
    viewModel {
        IssueCardResultViewModel(
            userRepository = get<UserRepository>()
        )
    }
}
