/*
 * Body for saving a card: it sends the pan, the expiry, the last transaction date and its outcome,
 * plus an optional cardholder name and nickname.
 */
package kz.dorvovik.topup.data.api.network.dto.request

import com.google.gson.annotations.SerializedName

class SaveCardRequestBody(
    @SerializedName("cardholderName") val cardholderName: String?,
    @SerializedName("expiryDate") val expiryDate: String,
    @SerializedName("lastTransactionDate") val lastTransactionDate: String,
    @SerializedName("lastTransactionStatus") val lastTransactionStatus: LastTransactionStatusType,
    @SerializedName("nickName") val nickName: String?,
    @SerializedName("operation") val operation: OperationType = OperationType.TOP_UP,
    @SerializedName("pan") val pan: String
) {
    enum class LastTransactionStatusType {
        SUCCESS, FAILED
    }

    enum class OperationType {
        TOP_UP
    }
}
