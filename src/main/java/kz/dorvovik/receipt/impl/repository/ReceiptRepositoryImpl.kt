/*
 * Implements the receipt repository by forwarding each call to the REST data store's API client
 * and returning its response body unchanged.
 */
package kz.dorvovik.receipt.impl.repository

import java.math.BigDecimal

import okhttp3.ResponseBody

import kz.dorvovik.receipt.data.api.network.api.IReceiptApiClient
import kz.dorvovik.receipt.data.api.repository.ReceiptRepository
import kz.dorvovik.receipt.impl.store.ReceiptRestDataStore

class ReceiptRepositoryImpl(
	private val dataStore: ReceiptRestDataStore
) : ReceiptRepository {

	// region Receipt

	override suspend fun getReceipt(
		transactionId: BigDecimal,
		type: String,
		source: String
	): ResponseBody? {
		// Gets the client on every call and passes all three arguments through as given.
		return dataStore.apiClient.getApiClient()
			.getReceipt(transactionId, type, source)
	}

	// endregion Receipt
}
