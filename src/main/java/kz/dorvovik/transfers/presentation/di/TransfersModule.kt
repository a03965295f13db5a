/*
 * Wires the transfer and cash-out feature into Koin. It connects the network client, data store
 * and repository to the interactors, the mappers they use, and the screen ViewModels. Each `get()`
 * is resolved by the type the constructor expects, and only when the definition is first
 * requested, so the order of definitions does not matter. Loading `transferModule` brings in all
 * three modules at once.
 */
package kz.dorvovik.transfers.presentation.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.transfers.data.api.repository.TransferRepository
import kz.dorvovik.transfers.data.impl.network.TransferApiClient
import kz.dorvovik.transfers.data.impl.repository.TransferRepositoryImpl
import kz.dorvovik.transfers.data.impl.store.TransferRestDataStore
import kz.dorvovik.transfers.domain.interactors.CheckLimitsInteractor
import kz.dorvovik.transfers.domain.interactors.ConfirmCashOutInteractor
import kz.dorvovik.transfers.domain.interactors.ConfirmTransferInteractor
import kz.dorvovik.transfers.domain.interactors.CreateCashOutInteractor
import kz.dorvovik.transfers.domain.interactors.CreateTransferInteractor
import kz.dorvovik.transfers.domain.interactors.GetBalanceInteractor
import kz.dorvovik.transfers.domain.interactors.GetCashOutLimitsInteractor
import kz.dorvovik.transfers.domain.mapper.CashOutConfirmMapper
import kz.dorvovik.transfers.domain.mapper.CashOutCreateMapper
import kz.dorvovik.transfers.domain.mapper.ConfirmTransferMapper
import kz.dorvovik.transfers.domain.mapper.CreateTransferMapper
import kz.dorvovik.transfers.domain.mapper.GetBalanceMapper
import kz.dorvovik.transfers.domain.mapper.OtpParamsTransfersMapper
import kz.dorvovik.transfers.presentation.utils.TransferFieldsValidator
import kz.dorvovik.transfers.presentation.viewmodel.CashOutOnCardViewModel
import kz.dorvovik.transfers.presentation.viewmodel.CrossBorderCashOutViewModel
import kz.dorvovik.transfers.presentation.viewmodel.TransferSelectViewModel
import kz.dorvovik.transfers.presentation.viewmodel.TransfersViewModel
import kz.dorvovik.transfers.presentation.viewmodel.VisaTransferViewModel
import kz.dorvovik.visaAliasApi.network.interactor.VisaAliasInteractor

val postModule = module {

    // Bound to the `TransferRepository` interface, so callers asking for the interface receive
    // this one shared implementation. Both constructor arguments are resolved purely by their
    // parameter types.
    single<TransferRepository> {
        TransferRepositoryImpl(
            get(),
            get(),
        )
    }

    // One instance serves the whole container, so both cash-out ViewModels below receive the same
    // validator object.
    single { TransferFieldsValidator() }

    // The interceptor and authenticator are not defined in these modules. Some other loaded module
    // must provide them, or Koin throws when this client is first built. `androidContext()`
    // requires `androidContext` to have been set when Koin was started.
    single {
        TransferApiClient(
            get<AuthTokenInterceptor>(),
            get<TokenAuthenticator>(),
            androidContext(),
        )
    }

    single {
        TransferRestDataStore(
            apiClient = get(),
        )
    }

    // `viewModel` gives each owning screen its own instance tied to that screen's lifecycle. The
    // interactors it receives are still the shared singletons.
    viewModel {
        TransfersViewModel(
            getBalanceInteractor = get(),
            checkLimitsInteractor = get(),
            createTransferInteractor = get(),
            confirmTransferInteractor = get(),
        )
    }

    viewModel {
        TransferSelectViewModel(
            featureToggle = get(),
        )
    }

    viewModel {
        // `dashboardDao` and the two explicitly typed dependencies come from outside these
        // modules. A missing definition surfaces only when this ViewModel is first created.
        VisaTransferViewModel(
            visaAliasInteractor = get<VisaAliasInteractor>(),
            getBalanceInteractor = get(),
            runtimeBehavior = get<RuntimeBehaviorInterface>(),
            dashboardDao = get(),
        )
    }

    viewModel {
        // Takes the same five kinds of dependency as `CashOutOnCardViewModel`, and the singletons
        // behind them are shared by both.
        CrossBorderCashOutViewModel(
            balanceInteractor = get(),
            cashOutLimitsInteractor = get(),
            createCashOutInteractor = get(),
            confirmCashOutInteractor = get(),
            transferFieldValidator = get<TransferFieldsValidator>(),
        )
    }

    viewModel {
        CashOutOnCardViewModel(
            balanceInteractor = get(),
            cashOutLimitsInteractor = get(),
            createCashOutInteractor = get(),
            confirmCashOutInteractor = get(),
            transferFieldValidator = get<TransferFieldsValidator>(),
        )
    }
}

/**
 * Every interactor here is a singleton taking a repository and a mapper. Each argument is resolved
 * by its declared parameter type, so the mapper types must be registered exactly once to avoid
 * ambiguity.
 */
val interactorModule = module {

    single {
        GetBalanceInteractor(
            repository = get(),
            mapper = get(),
        )
    }

    single {
        CheckLimitsInteractor(
            repository = get(),
            mapper = get(),
        )
    }

    single {
        CreateTransferInteractor(
            repository = get(),
            mapper = get(),
        )
    }

    single {
        ConfirmTransferInteractor(
            repository = get(),
            mapper = get(),
        )
    }

    single {
        GetCashOutLimitsInteractor(
            transferRepository = get(),
            limitsMapper = get(),
        )
    }

    single {
        CreateCashOutInteractor(
            repository = get(),
            mapper = get(),
        )
    }

    single {
        ConfirmCashOutInteractor(
            repository = get(),
            mapper = get(),
        )
    }
}

val mapperModule = module {

    single { LocalizedMessageMapper() }

    // Built from the shared `LocalizedMessageMapper` defined just above.
    single { CashOutConfirmMapper(localizedMessageMapper = get()) }

    single { OtpParamsTransfersMapper() }

    // Gets the singleton `OtpParamsTransfersMapper`, so OTP parameters are mapped by one instance
    // throughout.
    single { CashOutCreateMapper(otpParamsMapper = get()) }

    single { ConfirmTransferMapper() }

    single { CreateTransferMapper() }

    single { GetBalanceMapper() }
}

val transferModule = module {
    // Combines the three modules, so they only need to be registered together through this single
    // entry point.
    includes(
        postModule,
        interactorModule,
        mapperModule
    )
}
