/*
 * Wires the top-up and saved-card features into Koin. View models get interactors, interactors get
 * repositories and mappers, and repositories sit on REST data stores backed by API clients. Each
 * `single` is created lazily on its first lookup and then shared, so the order of declarations
 * inside the module does not matter. A chain is resolved only when a view model is first
 * requested. Any type requested here but not declared here must come from another module loaded
 * into the same container, or creation fails at runtime.
 */
package kz.dorvovik.topup.presentation.di

import kz.dorvovik.attachbalance.domain.interactors.RequestDetachBalanceInteractor
import kz.dorvovik.card.domain.interactors.GetCardFullDataInteractor
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.dashboard.domain.interactors.GetDashboardBalanceInteractor
import kz.dorvovik.feature_qna.domain.GetQnaInteractor
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.topup.data.api.repository.SaveCardsRepository
import kz.dorvovik.topup.data.api.repository.TopupRepository
import kz.dorvovik.topup.data.impl.network.SaveCardApiClient
import kz.dorvovik.topup.data.impl.network.TopupApiClient
import kz.dorvovik.topup.data.impl.repository.SaveCardsRepositoryImpl
import kz.dorvovik.topup.data.impl.repository.TopupRepositoryImpl
import kz.dorvovik.topup.data.impl.store.SaveCardRestDataStore
import kz.dorvovik.topup.data.impl.store.TopupRestDataStore
import kz.dorvovik.topup.domain.interactors.ConfirmPhoneInteractor
import kz.dorvovik.topup.domain.interactors.CreateSavedPaymentInteractor
import kz.dorvovik.topup.domain.interactors.CreateTopupPaymentInteractor
import kz.dorvovik.topup.domain.interactors.DeleteCardInteractor
import kz.dorvovik.topup.domain.interactors.GetCardInfoByIdInteractor
import kz.dorvovik.topup.domain.interactors.GetCardsInteractor
import kz.dorvovik.topup.domain.interactors.GetInfoByPrefixInteractor
import kz.dorvovik.topup.domain.interactors.GetLimitsInteractor
import kz.dorvovik.topup.domain.interactors.GetLocalCardUidInteractor
import kz.dorvovik.topup.domain.interactors.GetSavedCardsInteractor
import kz.dorvovik.topup.domain.interactors.GetThirtyPartyBankInteractor
import kz.dorvovik.topup.domain.interactors.SaveCardInteractor
import kz.dorvovik.topup.domain.interactors.UpdateCardInteractor
import kz.dorvovik.topup.domain.mapper.CardMapper
import kz.dorvovik.topup.domain.mapper.CardNativeMapper
import kz.dorvovik.topup.domain.mapper.CardNativeRequestMapper
import kz.dorvovik.topup.domain.mapper.CnpMapper
import kz.dorvovik.topup.domain.mapper.CreateTopupPaymentMapper
import kz.dorvovik.topup.domain.mapper.CreateTopupPaymentMapperFacade
import kz.dorvovik.topup.domain.mapper.GetCardsMapper
import kz.dorvovik.topup.domain.mapper.GetLimitsMapper
import kz.dorvovik.topup.domain.mapper.SaveCardMapper
import kz.dorvovik.topup.domain.mapper.SavedCardMapper
import kz.dorvovik.topup.domain.mapper.ThirdPartyMapper
import kz.dorvovik.topup.presentation.viewmodel.SavedCardsViewModel
import kz.dorvovik.topup.presentation.viewmodel.TopupViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The module only holds definitions; nothing is built until it is loaded into Koin and a type is
 * requested.
 */
val topupModule = module {
    // Topup ViewModel
    viewModel {
        // Arguments are positional, so their order must match the TopupViewModel constructor. The
        // explicit type parameters make each lookup name the exact type it needs.
        TopupViewModel(
            get<GetLimitsInteractor>(),
            get<CreateTopupPaymentInteractor>(),
            get<RequestDetachBalanceInteractor>(),
            get<GetQnaInteractor>(),
            get<GetDashboardBalanceInteractor>(),
            get<GetThirtyPartyBankInteractor>(),
            get<GetLocalCardUidInteractor>(),
            get<GetCardFullDataInteractor>(),
            get<RuntimeBehaviorInterface>(),
            get<UserRepository>(),
            get<CreateSavedPaymentInteractor>(),
        )
    }

    // Topup Interactors
    single<TopupRepository> { TopupRepositoryImpl(get()) }
    // An untyped get() infers the requested type from the constructor parameter and resolves the
    // single registered for exactly that type. A class bound only under an interface, like
    // TopupRepositoryImpl, can be reached only through that interface.
    single { ConfirmPhoneInteractor(get(), get()) }
    single { CreateTopupPaymentInteractor(get(), get()) }
    single { GetCardsInteractor(get(), get()) }
    single { GetLimitsInteractor(get(), get()) }
    single { GetThirtyPartyBankInteractor(get(), get()) }
    single { GetLocalCardUidInteractor(get()) }
    
    // Topup Mappers
    single { CardNativeMapper() }
    // CardMapper's dependency is resolved when CardMapper is first built, not when this line is
    // read, so it can be declared on any line of the module.
    single { CardMapper(get()) }
    single { CardNativeRequestMapper() }
    single { CnpMapper() }
    single { CreateTopupPaymentMapper(get()) }
    single { CreateTopupPaymentMapperFacade(get(), get()) }
    single { GetCardsMapper(get()) }
    single { GetLimitsMapper() }
    single { ThirdPartyMapper(get()) }
    single { LocalizedMessageMapper() }
    
    // Topup Remote Data Stores
    single { TopupApiClient(get(), get(), androidContext()) }
    single { TopupRestDataStore(get(), get()) }
    // The typed get selects the SaveCardRestDataStore single declared further down. Consumers must
    // request SaveCardsRepository, since the Impl type itself is not registered.
    single<SaveCardsRepository> { SaveCardsRepositoryImpl(get<SaveCardRestDataStore>()) }
    single { GetSavedCardsInteractor(get(), get()) }
    single { SaveCardInteractor(get(), get()) }
    single { GetInfoByPrefixInteractor(get<SaveCardsRepository>()) }
    
    // Saved Cards ViewModel
    viewModel {
        // viewModel yields a separate instance per ViewModelStore owner, unlike the shared singles
        // injected into it.
        SavedCardsViewModel(
            get<GetSavedCardsInteractor>(),
            get<SaveCardInteractor>(),
            get<GetInfoByPrefixInteractor>(),
            get<GetCardInfoByIdInteractor>(),
            get<DeleteCardInteractor>(),
            get<UpdateCardInteractor>(),
        )
    }
    
    // Saved Cards Remote Data Stores
    single { SaveCardApiClient(get(), get(), androidContext()) }
    single { SaveCardRestDataStore(get()) }
    single { SavedCardMapper() }
    single { SaveCardMapper() }
    single { GetCardInfoByIdInteractor(get()) }
    // This interactor is declared among the saved-card definitions but is injected into
    // TopupViewModel, so both features share one instance.
    single { CreateSavedPaymentInteractor(get(), get()) }
    single { DeleteCardInteractor(get()) }
    single { UpdateCardInteractor(get()) }
}
