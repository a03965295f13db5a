/*
 * Implements WorkplaceRepository by passing each read and write straight to
 * WorkplaceRestDataStore. Return types come from the store's methods by inference.
 */
package kz.dorvovik.api.data.impl.repository

import kz.dorvovik.address.data.api.network.dto.WorkplaceDto
import kz.dorvovik.address.data.api.repository.WorkplaceRepository
import kz.dorvovik.api.data.impl.store.WorkplaceRestDataStore

class WorkplaceRepositoryImpl(
    private val dataStore: WorkplaceRestDataStore
) : WorkplaceRepository {
    override fun getWorkplace() = dataStore.getWorkplace()

    /**
     * The DTO reaches the store exactly as the caller built it.
     */
    override fun setWorkplace(dto: WorkplaceDto) = dataStore.setWorkplace(dto)
}
