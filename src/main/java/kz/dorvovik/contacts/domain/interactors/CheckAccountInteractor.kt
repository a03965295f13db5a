/*
 * Runs the account check by taking the phone number out of Params and returning the repository's
 * flow for it.
 */
package kz.dorvovik.contacts.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.contacts.api.repository.AccountsRepository

class CheckAccountInteractor(
    private val repository: AccountsRepository
) : Interactor<Any, Flow<*>> {

    override fun execute(param: Any): Flow<*> {
        // Any other argument type throws ClassCastException here.
        val params = param as Params
        return repository.checkAccount(params.phoneNumber)
    }

    data class Params(val phoneNumber: String)
}
