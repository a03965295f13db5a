/*
 * Card entry in the cards list, which can embed a CardNative in manualCard. As a data class it
 * gets equals, hashCode and copy over all nine fields.
 */
package kz.dorvovik.topup.data.api.network.dto.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kz.dorvovik.topup.data.api.network.dto.request.CardNative

data class Card(
    @SerializedName("cardName") val cardName: String,
    @SerializedName("cardStatus") val cardStatus: BigDecimal = BigDecimal.ZERO,
    @SerializedName("isRecurring") val isRecurring: Boolean = false,
    @SerializedName("panMask") val panMask: String? = null,
    @SerializedName("token") val token: String = "",
    @SerializedName("url") val url: Int?,
    @SerializedName("url_String") val urlString: String? = null,
    @SerializedName("isDefault") val isDefault: Boolean = false,
    @SerializedName("manualCard") val manualCard: CardNative? = null,
)
