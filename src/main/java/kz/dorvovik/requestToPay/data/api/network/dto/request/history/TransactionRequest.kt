/*
 * Request body that carries only a transaction id, sent under the r2pTransactionId key.
 */
package kz.dorvovik.requestToPay.data.api.network.dto.request.history

import com.google.gson.annotations.SerializedName

class TransactionRequest(
    @SerializedName(value = "r2pTransactionId")
    val transactionId: String
)
