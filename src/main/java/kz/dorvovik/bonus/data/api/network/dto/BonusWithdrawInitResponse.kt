/*
 * Gson model for the withdraw-init screen: texts, an image URL, and the available balance and
 * total as RoundedValue.
 */
package kz.dorvovik.bonus.data.api.network.dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kz.dorvovik.common.impl.model.common.RoundedValue

class BonusWithdrawInitResponse(
    @SerializedName("header")
    val header: Message,
    @SerializedName("description")
    val description: Message,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("availableBalance")
    val availableBalance: RoundedValue,
    @SerializedName("coefficient")
    val coefficient: BigDecimal,
    @SerializedName("total")
    val total: RoundedValue,
)
