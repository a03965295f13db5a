/*
 * Saved-card record from the server: id, pan, an optional nickname, an expired flag, IssuerInfo,
 * and the last transaction date and status, which reuses SaveCardRequestBody's enum.
 */
package kz.dorvovik.topup.data.api.network.dto.response

import com.google.gson.annotations.SerializedName
import kz.dorvovik.topup.data.api.network.dto.request.SaveCardRequestBody

class CardsResponse(
    @SerializedName("expired") val expired: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("issuerInfo") val issuerInfo: IssuerInfo,
    @SerializedName("lastTransactionDate") val lastTransactionDate: String,
    @SerializedName("lastTransactionStatus") val lastTransactionStatus: SaveCardRequestBody.LastTransactionStatusType,
    @SerializedName("nickName") val nickName: String?,
    @SerializedName("pan") val pan: String
)
