/*
 * Payment body for a saved card: the cardId property is serialized under the key savedCardId,
 * together with secureCode and amount.
 */
package kz.dorvovik.topup.data.api.network.dto.request

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class SavedPaymentRequestBody(
    @SerializedName("savedCardId") val cardId: String,
    @SerializedName("secureCode") val secureCode: String,
    @SerializedName("amount") val amount: BigDecimal
)
