/*
 * Declares the transfer and cash-out operations, each returning a Kotlin Flow of a network
 * response object. Transfers and cash-outs each have a create method and a confirm method.
 * confirmTransfer takes an OTP plus the BigDecimal id type that CreateTransferResponse carries,
 * while the cash-out pair is driven by request objects. The balance and limits lookups need no
 * arguments beyond an optional type string.
 */
package kz.dorvovik.transfers.data.api.repository

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.transfers.data.api.network.dto.request.CashOutConfirmRequest
import kz.dorvovik.transfers.data.api.network.dto.request.CashOutCreateRequest
import kz.dorvovik.transfers.data.api.network.dto.response.CashOutConfirmResponse
import kz.dorvovik.transfers.data.api.network.dto.response.ConfirmTransferResponse
import kz.dorvovik.topup.data.api.network.dto.response.GetLimitsResponse
import kz.dorvovik.transfers.data.api.network.dto.response.CashOutCreateResponse
import kz.dorvovik.transfers.data.api.network.dto.response.CreateTransferResponse
import kz.dorvovik.transfers.data.api.network.dto.response.GetBalanceResponse

interface TransferRepository {

	/**
	 * Returns GetLimitsResponse, the same response type as getIncomingTransfers.
	 */
	fun getTransactions(): Flow<GetLimitsResponse>

	fun confirmTransfer(otp: String, transactionId: BigDecimal): Flow<ConfirmTransferResponse>

	fun getBalance(): Flow<GetBalanceResponse>

	/**
	 * senderAccount is nullable, so a transfer can be created without naming the source account.
	 */
	fun createTransfer(recipientAccount: String, senderAccount: String?, amount: BigDecimal): Flow<CreateTransferResponse>

	fun getIncomingTransfers(incomingType: String): Flow<GetLimitsResponse>

	fun createCashOut(request: CashOutCreateRequest): Flow<CashOutCreateResponse>

	fun confirmCashOut(request: CashOutConfirmRequest): Flow<CashOutConfirmResponse>
}
