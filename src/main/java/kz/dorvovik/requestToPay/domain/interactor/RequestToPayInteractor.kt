/*
 * Adapts repository flows for request-to-pay callers. The transaction calls pass repository flows
 * through untouched. The init, limits and initiate calls cast each emission to a typed response.
 * The two history calls wrap an untyped upstream in a hand-written Flow. Its collector sorts
 * records newest first and groups them by calendar day. Both collectors write the interactor's
 * single Calendar and read year and day from it right afterwards.
 */
package kz.dorvovik.requestToPay.domain.interactor

import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kz.dorvovik.network.utils.DateUtils
import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionConfirmRequest
import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionRequest
import kz.dorvovik.requestToPay.data.api.network.dto.request.init.RtpInitiateRequest
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.PayeeHistory
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.PayerHistory
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.RtpInitResponse
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.RtpInitiateResponse
import kz.dorvovik.requestToPay.data.api.network.dto.response.init.RtpLimitsResponse
import kz.dorvovik.requestToPay.data.api.repository.RequestToPayRepository
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity
import kz.dorvovik.requestToPay.domain.mapper.PayeeHistoryMapper

class RequestToPayInteractor(
    private val repository: RequestToPayRepository,
    private val payeeHistoryMapper: PayeeHistoryMapper
) {
    /**
     * Shared by both history collectors; its time is overwritten for every record before the day
     * key is read.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Each emission of repository.getUserInfo() becomes a list of days, each a list of operations,
     * newest day first.
     */
    fun getPayeeHistory() : Flow<List<List<PayeeHistoryEntity>>> {
        return  PayeeHistoryFlow(repository.getUserInfo(), this)
    }

    /**
     * Same grouping as getPayeeHistory, but values from repository.getLimits() are cast straight
     * to PayerHistory, with no mapper.
     */
    fun getPayerHistory() : Flow<List<List<PayerHistory>>> {
        return PayerHistoryFlow(
            repository.getLimits(),
            this
        )
    }

    // Agrees to pay a request addressed to me; the server then sends the OTP
    fun sendTransactionRequest(request: TransactionRequest): Flow<*> =
        repository.getTransactionHistory(request)

    /**
     * Forwards to repository.checkTransaction unchanged, with the element type left open.
     */
    fun rejectTransaction(request: TransactionRequest): Flow<*> =
        repository.checkTransaction(request)

    fun confirmTransaction(request: TransactionConfirmRequest): Flow<*> =
        repository.confirmTransaction(request)

    /**
     * Each emission is cast to RtpInitResponse; a null or any other type makes the cast throw
     * during collection.
     */
    fun getRequestToPayInit(phone: String): Flow<RtpInitResponse> =
        repository.getTransactionById(phone).map { it as RtpInitResponse }

    /**
     * Limits come from repository.getIssuers(), with each emission cast to RtpLimitsResponse.
     */
    fun getLimits(): Flow<RtpLimitsResponse> =
        repository.getIssuers().map { it as RtpLimitsResponse }

    fun initiateRequestToPay(request: RtpInitiateRequest): Flow<RtpInitiateResponse> =
        repository.initiatePayment(request).map { it as RtpInitiateResponse }

    /**
     * Every collect call starts a new collection of upstream with a fresh PayeeHistoryCollector.
     */
    private class PayeeHistoryFlow(
        private val upstream: Flow<Any?>,
        private val interactor: RequestToPayInteractor
    ): Flow<List<List<PayeeHistoryEntity>>> {
        override suspend fun collect(collector: FlowCollector<List<List<PayeeHistoryEntity>>>) {
            upstream.collect(PayeeHistoryCollector(collector, interactor))
        }
    }

    // Sorts operations newest first and groups them by calendar day, keeping that order
    private class PayeeHistoryCollector(
        private val downstream: FlowCollector<List<List<PayeeHistoryEntity>>>,
        private val interactor: RequestToPayInteractor
    ) : FlowCollector<Any?> {
        /**
         * The map is built anew per emission, so each upstream value yields one independent
         * grouping.
         */
        override suspend fun emit(value: Any?) {
            value.let {
                val hashMap = linkedMapOf<Int, MutableList<PayeeHistoryEntity>>()
                // The upstream is untyped. The value must be a list of PayeeHistory, or the cast
                // throws.
                interactor.payeeHistoryMapper.map(
                    it as List<PayeeHistory>
                ).sortedByDescending {
                    // Sorting must come first because the LinkedHashMap keeps insertion order. The
                    // first record of a day fixes that day's position, so days and their items
                    // both come out newest first.
                    DateUtils.parseDateOrNow(
                        it.operationCreatedDateTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }.forEach { payeeOp ->
                    DateUtils.parseDateOrNow(
                        payeeOp.operationCreatedDateTime,
                        "yyyy-MM-dd HH:mm:ss"
                    ).also { interactor.calendar.time = it }
                        .let { interactor.calendar.get(Calendar.YEAR) * 1000 + interactor.calendar.get(Calendar.DAY_OF_YEAR) }
                        .also { day ->
                            if (hashMap[day] == null) {
                                // The key is year*1000 + day-of-year, and day-of-year never
                                // exceeds 366. Day 45 of year Y gives Y*1000+45, while day 1 of
                                // Y+1 gives Y*1000+1001, so keys never overlap.
                                hashMap[day] = mutableListOf(payeeOp)
                            } else {
                                hashMap[day]?.add(payeeOp)
                            }
                        }
                }
                // Copies the day lists into a List in insertion order; an empty input emits an
                // empty list.
                downstream.emit(hashMap.values.map { it }
                )
            }

        }
    }

    private class PayerHistoryFlow(
        private val upstream: Flow<Any?>,
        private val interactor: RequestToPayInteractor
    ) : Flow<List<List<PayerHistory>>> {
        override suspend fun collect(collector: FlowCollector<List<List<PayerHistory>>>) {
            upstream.collect(PayerHistoryCollector(collector, interactor))
        }
    }

    // Sorts payer history newest first and groups it by calendar day, keeping that order
    private class PayerHistoryCollector(
        private val downstream: FlowCollector<List<List<PayerHistory>>>,
        private val interactor: RequestToPayInteractor
    ) : FlowCollector<Any?> {
        /**
         * A null or non-list value makes the cast throw; list elements are checked only when
         * createdDate is read.
         */
        override suspend fun emit(value: Any?) {
            value.let {
                val hashMap = linkedMapOf<Int, MutableList<PayerHistory>>()
                (it as List<PayerHistory>).sortedByDescending {
                    // Sorts on createdDate with the same pattern; day keys and ordering work as in
                    // PayeeHistoryCollector.
                    DateUtils.parseDateOrNow(
                        it.createdDate,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }.forEach { payerHist ->  
                    DateUtils.parseDateOrNow(
                        payerHist.createdDate,
                        "yyyy-MM-dd HH:mm:ss"
                    ).also { interactor.calendar.time = it }
                        .let { interactor.calendar.get(Calendar.YEAR) * 1000 + interactor.calendar.get(Calendar.DAY_OF_YEAR) }
                        .also { day ->
                            if (hashMap[day] == null) {
                                hashMap[day] = mutableListOf(payerHist)
                            } else {
                                hashMap[day]?.add(payerHist)
                            }
                        }
                }
                // Emits one list per day, newest day first.
                downstream.emit(hashMap.values.map { it })
            }

        }
    }
}
