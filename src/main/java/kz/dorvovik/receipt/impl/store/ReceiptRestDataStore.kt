/*
 * Wraps a ReceiptApiClient, exposed as a plain JVM field, and defines no operations of its own.
 */
package kz.dorvovik.receipt.impl.store

import kz.dorvovik.receipt.impl.network.ReceiptApiClient

class ReceiptRestDataStore(
	@JvmField val apiClient: ReceiptApiClient
) {
}
