/*
 * Gson model for the full card data call, holding the card number and the CVV both as a number and
 * as a string.
 */
package kz.dorvovik.card.data.api.network.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
class DashboardCardFullDataResponse(
    @SerializedName("cvv") val cvv: BigDecimal,
    @SerializedName("pan") val pan: String,
    @SerializedName("strCvv") val strCvv: String,
)
