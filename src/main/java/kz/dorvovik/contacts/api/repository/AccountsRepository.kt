/*
 * Declares the account check as a flow with an unspecified element type.
 */
package kz.dorvovik.contacts.api.repository

import kotlinx.coroutines.flow.Flow

interface AccountsRepository {

    fun checkAccount(phoneNumber: String): Flow<*>
}
