/*
 * Koin module that wires the address, email and workplace features as a chain: API clients feed
 * REST data stores, stores feed repositories, repositories feed interactors, and interactors feed
 * view models. Koin builds this chain on demand, matching each get() call by type against
 * everything registered, including other modules. Declaration order inside the block does not
 * matter.
 */
package kz.dorvovik.address.presentation.di

import kz.dorvovik.address.data.api.repository.AddressRepository
import kz.dorvovik.address.data.api.repository.EmailRepository
import kz.dorvovik.address.data.api.repository.WorkplaceRepository
import kz.dorvovik.address.domain.interactors.AddressInteractor
import kz.dorvovik.address.domain.interactors.EmailInteractor
import kz.dorvovik.address.domain.interactors.WorkplaceInteractor
import kz.dorvovik.address.presentation.viewmodels.AddressEditViewModel
import kz.dorvovik.address.presentation.viewmodels.AddressViewModel
import kz.dorvovik.address.presentation.viewmodels.EmailViewModel
import kz.dorvovik.address.presentation.viewmodels.NavigationViewModel
import kz.dorvovik.address.presentation.viewmodels.WorkplaceViewModel
import kz.dorvovik.api.data.impl.network.AddressApiClient
import kz.dorvovik.api.data.impl.network.EmailApiClient
import kz.dorvovik.api.data.impl.network.WorkplaceApiClient
import kz.dorvovik.api.data.impl.repository.AddressRepositoryImpl
import kz.dorvovik.api.data.impl.repository.EmailRepositoryImpl
import kz.dorvovik.api.data.impl.repository.WorkplaceRepositoryImpl
import kz.dorvovik.api.data.impl.store.AddressRestDataStore
import kz.dorvovik.api.data.impl.store.EmailRestDataStore
import kz.dorvovik.api.data.impl.store.WorkplaceRestDataStore

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val addressModule = module {

    // The viewModel DSL ties each instance to the requesting Android lifecycle owner, so it
    // survives configuration changes.
    viewModel { AddressViewModel(get(), get()) }
    viewModel { AddressEditViewModel(get()) }
    viewModel { EmailViewModel(get(), get()) }
    viewModel { WorkplaceViewModel(get(), get()) }
    viewModel { NavigationViewModel() }

    // factory builds a new AddressInteractor for every injection, while the email and workplace
    // interactors below are shared singletons.
    factory { AddressInteractor(get(), get()) }
    single { EmailInteractor(get()) }
    single { WorkplaceInteractor(get()) }

    // The explicit type parameter registers each implementation under its repository interface,
    // which is the type the interactors request.
    single<AddressRepository> { AddressRepositoryImpl(get()) }
    single<EmailRepository> { EmailRepositoryImpl(get()) }
    single<WorkplaceRepository> { WorkplaceRepositoryImpl(get()) }

    single { AddressRestDataStore(get()) }
    single { EmailRestDataStore(get()) }
    single { WorkplaceRestDataStore(get()) }

    // androidContext() fails at resolution if startKoin was not given an Android context.
    single { EmailApiClient(get(), get(), androidContext()) }
    single { WorkplaceApiClient(get(), get(), androidContext()) }
    single { AddressApiClient(get(), get(), androidContext()) }
}
