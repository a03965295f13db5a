/*
 * Gson body for a top-up card with raw card fields and a non-null secureCode; cardToken and
 * saveCard default to null and false when omitted.
 */
package kz.dorvovik.topup.data.api.network.dto.request

import com.google.gson.annotations.SerializedName

class CardNative(
    @SerializedName("cardNumber") val cardNumber: String?,
    @SerializedName("cardholderName") val cardholderName: String?,
    @SerializedName("secureCode") val secureCode: String,
    @SerializedName("expirationDate") val expirationDate: String?,
    @SerializedName("cardToken") val cardToken: String? = null,
    @SerializedName("saveCard") val saveCard: Boolean = false
)
