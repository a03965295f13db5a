/*
 * Implements the domain repository by forwarding every call to the REST data store, mapping each
 * Balance name to the matching Mobile name one to one. No caching, retry or transformation happens
 * here, so the returned Flows are exactly those the store produces.
 */
package kz.dorvovik.attachbalance.impl.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.atachbalance.api.repository.AttachBalanceRepository
import kz.dorvovik.attachbalance.impl.store.AttachBalanceRestDataStore
import kz.dorvovik.common.impl.model.common.ConfirmRequest

class AttachBalanceRepositoryImpl(
    private val restDataStore: AttachBalanceRestDataStore
): AttachBalanceRepository {

    override fun justAttachBalance(): Flow<Any> = restDataStore.justAttachMobile()

    override fun confirmAttachBalance(request: ConfirmRequest): Flow<Any> {
        return restDataStore.confirmAttachMobile(request = request)
    }

    override fun requestAttachBalance(): Flow<Any> = restDataStore.requestAttachMobile()

    override fun requestDetachBalance(): Flow<Any> = restDataStore.requestDetachMobile()

    /**
     * Returns the store's Flow for the current attach state; GetAttachBalanceInteractor is its
     * caller in the domain layer.
     */
    override fun getAttachBalance(): Flow<Any> = restDataStore.getAttachMobile()

    override fun confirmDetachBalance(request: ConfirmRequest): Flow<Any> = restDataStore.confirmDetachMobile(request = request)
}
