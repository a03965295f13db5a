/*
 * Abstracts receipt fetching, returning the raw receipt body, which may be null.
 */
package kz.dorvovik.receipt.data.api.repository

import java.math.BigDecimal

import okhttp3.ResponseBody

interface ReceiptRepository {

	// region Receipt

	suspend fun getReceipt(
		transactionId: BigDecimal,
		type: String,
		source: String
	): ResponseBody?

	// endregion Receipt
}
