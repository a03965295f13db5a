/*
 * Implements the repository by delegating every call to RequestToPayDataStore. Each override
 * passes its argument, if it has one, to a single data store method and returns that method's flow
 * unchanged. It adds no mapping, caching, threading or error handling of its own.
 */
package kz.dorvovik.requestToPay.data.impl.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionConfirmRequest
import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionRequest
import kz.dorvovik.requestToPay.data.api.network.dto.request.init.RtpInitiateRequest
import kz.dorvovik.requestToPay.data.api.repository.RequestToPayRepository
import kz.dorvovik.requestToPay.data.impl.store.RequestToPayDataStore

/**
 * The data store comes in through the constructor, so the code that builds this class decides
 * which source serves the flows.
 */
class RequestToPayRepositoryImpl(
    private val dataStore: RequestToPayDataStore
) : RequestToPayRepository {

    override fun confirmTransaction(request: TransactionConfirmRequest): Flow<*> {
        return dataStore.confirmTransaction(request)
    }

    override fun checkTransaction(request: TransactionRequest): Flow<*> {
        return dataStore.rejectTransaction(request)
    }

    override fun getIssuers(): Flow<*> {
        return dataStore.initiateLimits()
    }

    override fun getLimits(): Flow<*> {
        return dataStore.getPayerHistory()
    }

    override fun getUserInfo(): Flow<*> {
        return dataStore.getPayeeHistory()
    }

    /**
     * The id goes through without validation, and an empty string reaches the data store as it is.
     */
    override fun getTransactionById(id: String): Flow<*> {
        return dataStore.initRtp(id)
    }

    override fun initiatePayment(request: RtpInitiateRequest): Flow<*> {
        return dataStore.initiateRtp(request)
    }

    override fun getTransactionHistory(transactionRequest: TransactionRequest): Flow<*> {
        return dataStore.agreeTransaction(transactionRequest)
    }
}
