package kz.dorvovik.transfers.data.api.repository

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.transfers.data.api.network.dto.request.CashOutConfirmRequest
import kz.dorvovik.transfers.data.api.network.dto.request.CashOutCreateRequest
import kz.dorvovik.transfers.data.api.network.dto.response.CashOutConfirmResponse
import kz.dorvovik.transfers.data.api.network.dto.response.ConfirmTransferResponse

interface TransferRepository {

	fun getTransactions(): Flow<*>

	/**
	 * The otp and transactionId come from the createTransfer flow and are sent together.
	 */
	fun confirmTransfer(otp: String, transactionId: BigDecimal): Flow<ConfirmTransferResponse>

	fun getBalance(): Flow<*>

	fun createTransfer(recipientAccount: String, senderAccount: String?, amount: BigDecimal): Flow<*>

	fun getIncomingTransfers(incomingType: String): Flow<*>

	fun createCashOut(request: CashOutCreateRequest?): Flow<*>

	/**
	 * The request may be null and is passed through unchanged.
	 */
	fun confirmCashOut(request: CashOutConfirmRequest?): Flow<CashOutConfirmResponse>
}
