/*
 * Gson model for the confirm-withdraw reply, holding only the transaction id.
 */
package kz.dorvovik.bonus.data.api.network.dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class BonusWithdrawConfirmResponse(
    @SerializedName("transactionId")
    val transactionId: BigDecimal,
)
