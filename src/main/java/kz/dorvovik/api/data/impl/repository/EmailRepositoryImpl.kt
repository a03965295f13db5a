/*
 * Implements EmailRepository by forwarding to EmailRestDataStore, with return types inferred from
 * the store's methods.
 */
package kz.dorvovik.api.data.impl.repository

import kz.dorvovik.address.data.api.network.dto.CurrentEmailDto
import kz.dorvovik.address.data.api.repository.EmailRepository
import kz.dorvovik.api.data.impl.store.EmailRestDataStore

class EmailRepositoryImpl(
    private val dataStore: EmailRestDataStore
): EmailRepository {
    override fun getCurrentEmail() = dataStore.getCurrentEmail()

    /**
     * Saving goes to the store's setEmail, which has a different name from this override.
     */
    override fun setNewEmail(dto: CurrentEmailDto) = dataStore.setEmail(dto)

}
