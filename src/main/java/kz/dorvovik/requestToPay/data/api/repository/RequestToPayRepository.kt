/*
 * Declares the request-to-pay data operations that the feature depends on. Each one returns a Flow
 * with a star-projected element type, so callers get no declared element type and must check or
 * cast what it emits.
 */
package kz.dorvovik.requestToPay.data.api.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionConfirmRequest
import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionRequest
import kz.dorvovik.requestToPay.data.api.network.dto.request.init.RtpInitiateRequest

interface RequestToPayRepository {

    fun initiatePayment(request: RtpInitiateRequest): Flow<*>

    fun confirmTransaction(request: TransactionConfirmRequest): Flow<*>

    fun checkTransaction(request: TransactionRequest): Flow<*>

    fun getIssuers(): Flow<*>

    fun getLimits(): Flow<*>

    fun getUserInfo(): Flow<*>

    /**
     * The id is taken as a plain String, and no format is enforced at this level.
     */
    fun getTransactionById(id: String): Flow<*>

    fun getTransactionHistory(transactionRequest: TransactionRequest): Flow<*>
}
