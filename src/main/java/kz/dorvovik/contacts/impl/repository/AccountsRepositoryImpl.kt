/*
 * Implements the account check by passing the number straight to the REST data store and returning
 * its flow without caching or mapping.
 */
package kz.dorvovik.contacts.impl.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.contacts.api.repository.AccountsRepository
import kz.dorvovik.contacts.impl.store.AccountsRestDataStore

class AccountsRepositoryImpl(
    private val dataStore: AccountsRestDataStore
) : AccountsRepository {

    override fun checkAccount(phoneNumber: String): Flow<*> = dataStore.checkAccountRequest(phoneNumber)
}
