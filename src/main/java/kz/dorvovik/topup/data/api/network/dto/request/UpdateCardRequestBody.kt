/*
 * Partial update of a saved card: only cardId is required, and every other field defaults to null.
 */
package kz.dorvovik.topup.data.api.network.dto.request

import com.google.gson.annotations.SerializedName

class UpdateCardRequestBody(
    @SerializedName("cardId") val cardId: String,
    @SerializedName("nickName") val nickName: String? = null,
    @SerializedName("lastTransactionDate") val transactionDate: String? = null,
    @SerializedName("lastTransactionStatus") val transactionStatusType: SaveCardRequestBody.LastTransactionStatusType? = null
)
