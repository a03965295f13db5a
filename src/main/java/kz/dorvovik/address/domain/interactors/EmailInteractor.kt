/*
 * Turns the repository's current-email flow into a flow of domain CurrentEmail values, copying the
 * email and its agreement flag from each emitted item.
 */
package kz.dorvovik.address.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.address.data.api.repository.EmailRepository
import kz.dorvovik.address.domain.entities.CurrentEmail

class EmailInteractor (
    val repository: EmailRepository
){

    suspend fun getCurrentEmail(): Flow<CurrentEmail>{
        return repository.getCurrentEmail().map { CurrentEmail(it.email,it.emailAgreement) }
    }
}
