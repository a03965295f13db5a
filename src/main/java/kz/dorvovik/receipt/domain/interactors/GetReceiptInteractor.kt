/*
 * Holds a receipt repository and defines Params, which pairs a transaction id with a receipt type
 * and source taken from fixed enum sets.
 */
package kz.dorvovik.receipt.domain.interactors

import java.math.BigDecimal

import kz.dorvovik.receipt.data.api.repository.ReceiptRepository

class GetReceiptInteractor(val repository: ReceiptRepository) {

	data class Params(
		val transactionId: BigDecimal,
		val type: Type,
		val source: Source,
	) {
		enum class Type {
			FULL,
			MOBILE,
			SHORT,
		}

		enum class Source {
			HISTORY,
			PAYMENT,
		}
	}
}
