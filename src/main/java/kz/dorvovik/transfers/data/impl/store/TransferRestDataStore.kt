/*
 * Wraps each balance, limits, transfer and cash-out call on the nested client in a cold Flow that
 * runs the call only when collected, emits its single response and completes. Any exception from
 * the client reaches the collector instead of being caught here. Transfers and cash-outs each have
 * a create call and a separate confirm call. The class keeps nothing between them, so the caller
 * carries whatever links the two steps.
 */
package kz.dorvovik.transfers.data.impl.store

import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.topup.data.api.network.dto.response.GetLimitsResponse
import kz.dorvovik.transfers.data.api.network.dto.request.CashOutConfirmRequest
import kz.dorvovik.transfers.data.api.network.dto.request.CashOutCreateRequest
import kz.dorvovik.transfers.data.api.network.dto.request.ConfirmTransferRequest
import kz.dorvovik.transfers.data.api.network.dto.request.CreateTransferRequest
import kz.dorvovik.transfers.data.api.network.dto.response.CashOutConfirmResponse
import kz.dorvovik.transfers.data.api.network.dto.response.CashOutCreateResponse
import kz.dorvovik.transfers.data.api.network.dto.response.ConfirmTransferResponse
import kz.dorvovik.transfers.data.api.network.dto.response.CreateTransferResponse
import kz.dorvovik.transfers.data.api.network.dto.response.GetBalanceResponse
import kz.dorvovik.transfers.data.impl.network.TransferApiClient

/**
 * Holds only the client and caches no results, so every new collection of a returned flow sends a
 * fresh request.
 */
internal class TransferRestDataStore(private val apiClient: TransferApiClient) {

    fun getBalanceRequest(): Flow<GetBalanceResponse> = flow {
        // The argument is fixed at 398, and callers have no way to change it.
        val response = apiClient.apiClient.getBalance(398)
        emit(response)
    }

    fun getLimitsRequest(): Flow<GetLimitsResponse> = flow {
        val response = apiClient.apiClient.getLimits()
        emit(response)
    }

    fun getCashOutLimitsRequest(incomingType: String): Flow<GetLimitsResponse> = flow {
        val response = apiClient.apiClient.getCashOutLimits(incomingType)
        emit(response)
    }

    /**
     * specFiscal may be null and is forwarded as it is, while BigDecimal keeps the amount exact.
     */
    fun createTransferRequest(
        recipientAccount: String,
        specFiscal: String?,
        amount: BigDecimal,
    ): Flow<CreateTransferResponse> = flow {
        val response = apiClient.apiClient.createTransfer(
            CreateTransferRequest(recipientAccount, specFiscal, amount)
        )
        emit(response)
    }

    fun confirmTransferRequest(
        otp: String,
        transactionId: BigDecimal,
    ): Flow<ConfirmTransferResponse> = flow {
        // The request takes transactionId first and otp second, which is the reverse of this
        // method's parameter order, so the positional arguments must stay in this order.
        val response = apiClient.apiClient.confirmTransfer(
            ConfirmTransferRequest(transactionId, otp)
        )
        emit(response)
    }

    /**
     * The caller builds the request object, and this method forwards it unchanged.
     */
    fun createCashOutRequest(request: CashOutCreateRequest): Flow<CashOutCreateResponse> = flow {
        val response = apiClient.apiClient.createCashOutRequest(request)
        emit(response)
    }

    fun confirmCashOutRequest(request: CashOutConfirmRequest): Flow<CashOutConfirmResponse> = flow {
        val response = apiClient.apiClient.confirmCashOutRequest(request)
        emit(response)
    }
}
