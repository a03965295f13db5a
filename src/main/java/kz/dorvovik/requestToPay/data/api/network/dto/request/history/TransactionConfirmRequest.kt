/*
 * Request body that pairs a request-to-pay transaction id with the one-time code that confirms it.
 */
package kz.dorvovik.requestToPay.data.api.network.dto.request.history

import com.google.gson.annotations.SerializedName

class TransactionConfirmRequest(
    @SerializedName(value = "r2pTransactionId")
    val transactionId: String,
    @SerializedName(value = "otp") val otp: String
)
