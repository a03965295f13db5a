/*
 * Implements TransferRepository mostly by passing each call straight to TransferRestDataStore and
 * returning its Flow unchanged. The two confirm operations are the exception. They wrap the
 * data-store flow so that every response triggers dashboardDao.deleteAllCards before it is passed
 * on. As a result, locally stored dashboard cards are cleared whenever a transfer or cash-out
 * confirmation emits.
 */
package kz.dorvovik.transfers.data.impl.repository

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kz.dorvovik.database.local.dao.dashboard.DashboardDao
import kz.dorvovik.transfers.data.api.network.dto.request.CashOutConfirmRequest
import kz.dorvovik.transfers.data.api.network.dto.request.CashOutCreateRequest
import kz.dorvovik.transfers.data.api.network.dto.response.CashOutConfirmResponse
import kz.dorvovik.transfers.data.api.network.dto.response.ConfirmTransferResponse
import kz.dorvovik.transfers.data.api.network.dto.response.CreateTransferResponse
import kz.dorvovik.transfers.data.api.repository.TransferRepository
import kz.dorvovik.transfers.data.impl.store.TransferRestDataStore

internal class TransferRepositoryImpl(
	private val restDataStore: TransferRestDataStore,
	private val dashboardDao: DashboardDao
) : TransferRepository {

	override fun getTransactions() =
		restDataStore.getLimitsRequest()

	override fun confirmTransfer(otp: String, transactionId: BigDecimal): Flow<ConfirmTransferResponse> {
		val result = restDataStore.confirmTransferRequest(otp = otp, transactionId = transactionId)
		// The data-store flow is obtained when this method is called, but the wrapper is cold and
		// runs only when collected. If the upstream flow fails before emitting, no cards are
		// deleted.
		return flow {
			result.collect { response ->
				dashboardDao.deleteAllCards()
				emit(response)
			}
		}
	}

	override fun getBalance() =
		restDataStore.getBalanceRequest()

	override fun createTransfer(recipientAccount: String, senderAccount: String?, amount: BigDecimal): Flow<CreateTransferResponse> =
		restDataStore.createTransferRequest(recipientAccount, senderAccount, amount)

	/**
	 * Incoming transfers are served by the cash-out limits request, keyed by incomingType.
	 */
	override fun getIncomingTransfers(incomingType: String) =
		restDataStore.getCashOutLimitsRequest(incomingType)

	override fun createCashOut(request: CashOutCreateRequest) =
		restDataStore.createCashOutRequest(request)

	override fun confirmCashOut(request: CashOutConfirmRequest): Flow<CashOutConfirmResponse> {
		val result = restDataStore.confirmCashOutRequest(request)
		// Same pattern as confirmTransfer: the cards are cleared first, then the response is
		// emitted.
		return flow {
			result.collect { response ->
				dashboardDao.deleteAllCards()
				emit(response)
			}
		}
	}
}
