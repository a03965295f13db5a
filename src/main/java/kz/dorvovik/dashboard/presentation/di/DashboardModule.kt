/*
 * Koin modules that wire the dashboard feature: postModule registers two Room databases, the DAO,
 * the network client, data store, repository and view model; moduleInteractor pairs the repository
 * with a mapper for each interactor; moduleMapper builds the mappers, several of which need a
 * localizedMessageMapper declared elsewhere. Koin resolves each get() by type when an instance is
 * first requested, so the order of definitions does not matter, but every requested type must be
 * registered in some loaded module or resolution fails at runtime.
 */
package kz.dorvovik.dashboard.presentation.di

import androidx.room.Room
import kz.dorvovik.dashboard.data.api.repository.DashboardRepository
import kz.dorvovik.dashboard.data.impl.network.DashboardApiClient
import kz.dorvovik.dashboard.data.impl.repository.DashboardRepositoryImpl
import kz.dorvovik.dashboard.data.impl.store.DashboardRestDataStore
import kz.dorvovik.dashboard.domain.interactors.GetDashboardBalanceInteractor
import kz.dorvovik.dashboard.domain.interactors.GetDashboardCardFullDataInteractor
import kz.dorvovik.dashboard.domain.interactors.GetDashboardItemInteractor
import kz.dorvovik.dashboard.domain.interactors.GetDashboardItemsInteractor
import kz.dorvovik.dashboard.domain.interactors.GetDashboardStubInteractor
import kz.dorvovik.dashboard.domain.mapper.ContentMapper
import kz.dorvovik.dashboard.domain.mapper.DashboardBalanceMapper
import kz.dorvovik.dashboard.domain.mapper.DashboardCashbackDataMapper
import kz.dorvovik.dashboard.domain.mapper.DashboardItemMapper
import kz.dorvovik.dashboard.domain.mapper.DashboardItemResponseMapper
import kz.dorvovik.dashboard.domain.mapper.DashboardOverdraftDataMapper
import kz.dorvovik.dashboard.domain.mapper.DashboardStubMapper
import kz.dorvovik.dashboard.domain.mapper.DashboardSubItemDataMapper
import kz.dorvovik.dashboard.presentation.viewmodel.DashboardViewModel
import kz.dorvovik.database.local.database.AppDatabaseImpl
import kz.dorvovik.database.local.database.DashboardDatabaseImpl
import kz.dorvovik.history.domain.interactors.GetHistoryLastItemsInteractor
import kz.dorvovik.network.remote.network.TokenAuthenticator
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val postModule = module {
    // On a schema version change with no migration, Room drops and recreates the tables, so stored
    // data is lost rather than the app crashing; each database uses its own file name.
    single { Room.databaseBuilder(androidContext(), AppDatabaseImpl::class.java, "app_database").fallbackToDestructiveMigration().build() }
    single { Room.databaseBuilder(androidContext(), DashboardDatabaseImpl::class.java, "dashboard_database").fallbackToDestructiveMigration().build() }
    single { TokenAuthenticator(get(), get(), get()) }
    // The DAO is a singleton taken from the single DashboardDatabaseImpl instance, so every
    // consumer shares one Room connection.
    single { get<DashboardDatabaseImpl>().getDashboardDao() }
    single { DashboardApiClient(get(), get(), androidContext()) }
    single { DashboardRestDataStore(get()) }
    // Bound to the interface type, so constructors asking for DashboardRepository receive this
    // implementation.
    single<DashboardRepository> { DashboardRepositoryImpl(get(), get(), get()) }
    // viewModel creates an instance per ViewModelStoreOwner instead of one app-wide singleton; its
    // six arguments are resolved by constructor parameter type.
    viewModel { DashboardViewModel(get(), get(), get(), get(), get(), get()) }
}

val moduleInteractor = module {

    // Named arguments document which dependency each get() fills, for example stubMapper receives
    // the DashboardStubMapper singleton from moduleMapper.
    single {
        GetDashboardStubInteractor(
            repository = get(),
            stubMapper = get()
        )
    }

    single {
        GetDashboardItemsInteractor(
            repository = get(),
            itemMapper = get()
        )
    }

    single {
        GetDashboardItemInteractor(
            repository = get(),
            responseMapper = get()
        )
    }

    single {
        GetDashboardBalanceInteractor(
            repository = get(),
            mapper = get()
        )
    }

    single {
        GetDashboardCardFullDataInteractor(
            repository = get(),
            mapper = get()
        )
    }

    single {
        GetHistoryLastItemsInteractor(
            repository = get()
        )
    }
}

val moduleMapper = module {

    single {
        ContentMapper(
            localizedMessageMapper = get(),
        )
    }

    single {
        DashboardStubMapper(
            contentMapper = get(),
        )
    }

    single {
        DashboardItemMapper(
            localizedMessageMapper = get(),
        )
    }

    // Built from three other mappers in this module, which Koin creates on first use of this
    // mapper.
    single {
        DashboardItemResponseMapper(
            subItemDataMapper = get(),
            cashbackDataMapper = get(),
            overdraftDataMapper = get(),
        )
    }

    single {
        DashboardSubItemDataMapper(
            localizedMessageMapper = get(),
        )
    }

    single {
        DashboardCashbackDataMapper(
            localizedMessageMapper = get(),
        )
    }

    single {
        DashboardOverdraftDataMapper(
            localizedMessageMapper = get(),
        )
    }

    single {
        DashboardBalanceMapper()
    }
}

/**
 * includes merges the three modules, so loading dashboardModule alone registers every definition
 * above.
 */
val dashboardModule = module {
    includes(
        postModule,
        moduleInteractor,
        moduleMapper
    )
}
