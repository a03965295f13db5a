/*
 * Builds the card feature's dependency graph with Koin. API clients feed data stores, data stores
 * feed repositories, repositories feed interactors, and interactors feed view models. Every
 * non-view-model entry is a single, so one instance is shared per Koin container, while view
 * models come from viewModel definitions. AuthTokenInterceptor, TokenAuthenticator,
 * SharedPreferenceDao, DashboardDao, OtpResponseMapper, VisaAliasInteractor and
 * RuntimeBehaviorInterface are not declared here, so they must come from other modules loaded into
 * the same container, or the first lookup that needs them throws.
 */
package kz.dorvovik.card.presentation.di

import kz.dorvovik.card.data.api.repository.CardBlockRepository
import kz.dorvovik.card.data.api.repository.CardRepository
import kz.dorvovik.card.data.api.repository.CardUnBlockRepository
import kz.dorvovik.card.data.impl.network.CardApiClient
import kz.dorvovik.card.data.impl.repository.CardBlockRepositoryImpl
import kz.dorvovik.card.data.impl.repository.CardRepositoryImpl
import kz.dorvovik.card.data.impl.repository.CardUnBlockRepositoryImpl
import kz.dorvovik.card.data.impl.store.CardRestDataStore
import kz.dorvovik.card.domain.interactors.GetCardFullDataInteractor
import kz.dorvovik.card.domain.interactors.GetDashboardCardsInteractor
import kz.dorvovik.card.domain.interactors.GetVirtualCardInteractor
import kz.dorvovik.card.domain.interactors.PostCardBlockConfirmInteractor
import kz.dorvovik.card.domain.interactors.PostCardBlockInteractor
import kz.dorvovik.card.domain.interactors.PostCardUnblockConfirmInteractor
import kz.dorvovik.card.domain.interactors.PostCardUnblockInteractor
import kz.dorvovik.card.domain.mapper.DashboardCardFullDataMapper
import kz.dorvovik.card.domain.mapper.VirtualCardMapper
import kz.dorvovik.card.presentation.viewmodel.CardVisaAliasViewModel
import kz.dorvovik.card.presentation.viewmodel.GooglePayViewModel
import kz.dorvovik.card.presentation.viewmodel.VirtualCardViewModel
import kz.dorvovik.database.local.dao.dashboard.DashboardDao
import kz.dorvovik.database.local.preference.SharedPreferenceDao
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.google_pay.enums.data.network.api.GooglePayApiClient
import kz.dorvovik.google_pay.enums.data.repository.GooglePayRepository
import kz.dorvovik.google_pay.enums.data.repository.GooglePayRepositoryImpl
import kz.dorvovik.google_pay.enums.data.store.GooglePayDataStore
import kz.dorvovik.google_pay.enums.domain.GooglePayInteractor
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.otp.domain.mapper.OtpResponseMapper
import kz.dorvovik.visaAliasApi.network.interactor.VisaAliasInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val postModule = module {
    // androidContext() only works if the Koin application was started with an Android context;
    // otherwise creating this client throws.
    single {
        CardApiClient(
            get<AuthTokenInterceptor>(),
            get<TokenAuthenticator>(),
            androidContext()
        )
    }

    // This one store instance is shared by the card, block and unblock repositories below.
    single {
        CardRestDataStore(get<CardApiClient>())
    }


    // Bound to the interface type, so consumers must ask for CardRepository rather than
    // CardRepositoryImpl. The block and unblock bindings work the same way.
    single<CardRepository> {
        CardRepositoryImpl(
            get<SharedPreferenceDao>(),
            get<CardRestDataStore>(),
            get<DashboardDao>(),
        )
    }

    single<CardBlockRepository> {
        CardBlockRepositoryImpl(
            get<CardRestDataStore>()
        )
    }

    single<CardUnBlockRepository> {
        CardUnBlockRepositoryImpl(
            get<CardRestDataStore>()
        )
    }

    // DashboardCardFullDataMapper is declared in mapperModule, so this definition only resolves
    // when mapperModule is loaded alongside postModule, as cardModule does.
    single {
        GetCardFullDataInteractor(
            get<CardRepository>(),
            get<DashboardCardFullDataMapper>(),
        )
    }

    // Block and unblock each come as a pair. The first interactor also takes OtpResponseMapper,
    // and its confirm counterpart takes only the repository.
    single {
        PostCardBlockInteractor(
            get<CardBlockRepository>(),
            get<OtpResponseMapper>(),
        )
    }

    single {
        PostCardBlockConfirmInteractor(
            get<CardBlockRepository>()
        )
    }

    single {
        PostCardUnblockInteractor(
            get<CardUnBlockRepository>(),
            get<OtpResponseMapper>(),
        )
    }

    single {
        PostCardUnblockConfirmInteractor(
            get<CardUnBlockRepository>()
        )
    }

    single {
        GetVirtualCardInteractor(
            get<CardRepository>(),
            get<DashboardDao>(),
            get<VirtualCardMapper>(),
        )
    }

    single {
        GetDashboardCardsInteractor(
            get<CardRepository>()
        )
    }

    // Each untyped get() takes its type from the matching constructor parameter. Adding or
    // reordering parameters therefore needs a matching definition in the container, or creating
    // the view model fails.
    viewModel {
        VirtualCardViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}

val mapperModule = module {

    single {
        VirtualCardMapper()
    }
    single {
        DashboardCardFullDataMapper()
    }
}

val visaModule = module {
    viewModel {
        CardVisaAliasViewModel(
            get<VisaAliasInteractor>()
        )
    }
}

val googlePayModule = module {

    // Like CardApiClient, this client needs both network interceptors and an Android context.
    single<GooglePayApiClient> {
        GooglePayApiClient(
            get<AuthTokenInterceptor>(),
            get<TokenAuthenticator>(),
            androidContext()
        )
    }

    // Declared before its repository. This is fine because Koin resolves dependencies when the
    // instance is created, not in declaration order.
    single {
        GooglePayInteractor(
            get<GooglePayRepository>()
        )
    }

    single {
        GooglePayDataStore(
            get<GooglePayApiClient>()
        )
    }

    single<GooglePayRepository> {
        GooglePayRepositoryImpl(
            get<GooglePayDataStore>()
        )
    }
    viewModel {
        GooglePayViewModel(
            get<GooglePayInteractor>(),
            get<RuntimeBehaviorInterface>()
        )
    }
}

/**
 * Each call returns a new wrapper module, but the four included modules are the same top-level
 * values every time.
 */
fun cardModule() = module {
    includes(
        postModule,
        visaModule,
        googlePayModule,
        mapperModule
    )
}
