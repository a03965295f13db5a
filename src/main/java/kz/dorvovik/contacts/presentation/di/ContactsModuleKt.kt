/*
 * Registers the contacts feature's dependencies with Koin, where each get() is resolved by type
 * when the instance is first created.
 */
@file:JvmName("ContactsModuleKt")

package kz.dorvovik.contacts.presentation.di

import kz.dorvovik.contacts.api.repository.AccountsRepository
import kz.dorvovik.contacts.domain.interactors.CheckAccountInteractor
import kz.dorvovik.contacts.impl.network.AccountsApiClient
import kz.dorvovik.contacts.impl.repository.AccountsRepositoryImpl
import kz.dorvovik.contacts.impl.store.AccountsRestDataStore
import kz.dorvovik.contacts.presentation.viewmodel.ContactsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val contactsModule =
    module {
        single { AccountsApiClient(get(), get(), androidContext()) }
        // get() resolves to the AccountsApiClient single above, so the store shares that one
        // client.
        single { AccountsRestDataStore(get()) }
        single { CheckAccountInteractor(get()) }
        // Bound to the interface type so requests for AccountsRepository receive this
        // implementation.
        single<AccountsRepository> { AccountsRepositoryImpl(get()) }
        // Unlike the singles, Koin creates a view model per owner.
        viewModel { ContactsViewModel(get()) }
    }
