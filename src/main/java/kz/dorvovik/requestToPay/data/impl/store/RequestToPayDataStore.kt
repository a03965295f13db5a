/*
 * Exposes request-to-pay network calls as cold flows, each wrapping one call on an API client
 * taken from the injected client and emitting that call's single result.
 */
package kz.dorvovik.requestToPay.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.requestToPay.data.api.network.api.RtpApiClient
import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionConfirmRequest
import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionRequest
import kz.dorvovik.requestToPay.data.api.network.dto.request.init.RtpInitiateRequest
import kz.dorvovik.requestToPay.data.impl.network.RequestToPayClient

class RequestToPayDataStore(
    private val client: RequestToPayClient,
) {
    /**
     * Resolved on first access, which only happens when a returned flow is first collected; a
     * failing cast then throws to that collector, while later accesses reuse the resolved
     * instance.
     */
    private val myClient: RtpApiClient by lazy { client.getApiClient() as RtpApiClient }

    /**
     * Building a flow sends nothing; every collection repeats the call once and passes any thrown
     * error to the collector.
     */
    fun initRtp(id: String): Flow<*> = flow { emit(myClient.initRtp(id)) }
    fun initiateLimits(): Flow<*> = flow { emit(myClient.initiateLimits()) }
    fun initiateRtp(request: RtpInitiateRequest): Flow<*> = flow { emit(myClient.initiateRtp(request)) }
    fun agreeTransaction(transactionRequest: TransactionRequest): Flow<*> = flow { emit(myClient.agreeTransaction(transactionRequest)) }
    fun rejectTransaction(request: TransactionRequest): Flow<*> = flow { emit(myClient.rejectTransaction(request)) }
    fun confirmTransaction(request: TransactionConfirmRequest): Flow<*> = flow { emit(myClient.confirmTransaction(request)) }
    fun getPayeeHistory(): Flow<*> = flow { emit(myClient.getPayeeHistory()) }
    fun getPayerHistory(): Flow<*> = flow { emit(myClient.getPayerHistory()) }

}
