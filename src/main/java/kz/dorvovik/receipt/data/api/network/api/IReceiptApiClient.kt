/*
 * Declares the Retrofit endpoint that fetches a transaction's detailed receipt as a PDF, sending
 * type and source as query parameters.
 */
package kz.dorvovik.receipt.data.api.network.api

import java.math.BigDecimal

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IReceiptApiClient {

	// region Receipt

	@GET("receipt/detailed/{transactionId}/pdf")
	suspend fun getReceipt(
		@Path("transactionId") transactionId: BigDecimal,
		@Query("type") type: String,
		@Query("source") source: String
	): ResponseBody?

	// endregion Receipt
}
