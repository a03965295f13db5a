/*
 * Builds a Koin module that wires the bonus feature's object graph: a network client, a REST data
 * store, a repository, a set of interactors and the screen's view model. Each definition resolves
 * its constructor arguments by type with get(), so resolution succeeds only if some loaded module
 * provides each required type. Singletons are created lazily on first request and then shared for
 * the container's lifetime.
 */
package kz.dorvovik.bonus.presentation.di

import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.bonus.data.impl.network.BonusApiClient
import kz.dorvovik.bonus.data.impl.repositpry.BonusRepositoryImpl
import kz.dorvovik.bonus.data.impl.store.BonusRestDataStore
import kz.dorvovik.bonus.domain.interactors.BonusLimitInteractor
import kz.dorvovik.bonus.domain.interactors.ConfirmWithdrawInteractor
import kz.dorvovik.bonus.domain.interactors.GetBonusHeaderInteractor
import kz.dorvovik.bonus.domain.interactors.GetBonusHistoryFilteredInteractor
import kz.dorvovik.bonus.domain.interactors.GetBonusHistoryInteractor
import kz.dorvovik.bonus.domain.interactors.InitWithdrawInteractor
import kz.dorvovik.bonus.domain.interactors.PersonalDataInteractor
import kz.dorvovik.bonus.domain.interactors.PromotionDataInteractor
import kz.dorvovik.bonus.presentation.viewmodel.BonusViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val bonusModule = module {
    // Koin keeps one BonusViewModel per ViewModelStoreOwner, so it survives configuration changes
    // while its ten named dependencies are resolved when it is first created.
    viewModel {
        BonusViewModel(
            interactor = get(),
            localeRepository = get(),
            runtimeBehavior = get(),
            bonusHeaderInteractor = get(),
            initWithdrawInteractor = get(),
            confirmWithdrawInteractor = get(),
            qnaInteractor = get(),
            promotionDataInteractor = get(),
            bonusHistoryInteractor = get(),
            bonusLimitInteractor = get()
        )
    }

    single {
        // androidContext() throws unless Koin was started with an Android context.
        BonusApiClient(get(), get(), androidContext())
    }

    single {
        BonusRestDataStore(get(), get())
    }

    // The explicit type parameter registers the implementation under the BonusRepository
    // interface, so get() calls that ask for BonusRepository resolve to this shared instance.
    single<BonusRepository> {
        BonusRepositoryImpl(get())
    }

    // Each interactor is a single, so every consumer receives the same instance rather than a new
    // one per injection.
    single {
        ConfirmWithdrawInteractor(get())
    }

    single {
        GetBonusHeaderInteractor(get())
    }

    single {
        InitWithdrawInteractor(get())
    }

    single {
        PersonalDataInteractor(get())
    }

    single {
        PromotionDataInteractor(get())
    }

    single {
        GetBonusHistoryInteractor(get())
    }

    single {
        GetBonusHistoryFilteredInteractor(get())
    }

    single {
        BonusLimitInteractor(get())
    }
}
