/*
 * Domain-side contract for attach and detach operations. Every call returns a Flow<Any>, so
 * callers must check or cast emitted values themselves.
 */
package kz.dorvovik.atachbalance.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.impl.model.common.ConfirmRequest

interface AttachBalanceRepository {
    fun justAttachBalance(): Flow<Any>

    fun confirmAttachBalance(request: ConfirmRequest): Flow<Any>

    fun requestAttachBalance(): Flow<Any>

    fun requestDetachBalance(): Flow<Any>

    fun getAttachBalance(): Flow<Any>

    fun confirmDetachBalance(request: ConfirmRequest): Flow<Any>
}
