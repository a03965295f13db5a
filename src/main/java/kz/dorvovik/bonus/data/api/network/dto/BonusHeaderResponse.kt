/*
 * Gson model for the bonus header: Message texts, a button-active flag, and balance and
 * coefficient as RoundedValue amounts.
 */
package kz.dorvovik.bonus.data.api.network.dto

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.common.RoundedValue

class BonusHeaderResponse(
    @SerializedName("header")
    val header: Message,
    @SerializedName("description")
    val description: Message,
    @SerializedName("buttonActive")
    val buttonActive: Boolean,
    @SerializedName("availableBalance")
    val availableBalance: RoundedValue,
    @SerializedName("coefficient")
    val coefficient: RoundedValue,
    @SerializedName("currency")
    val currency: Int,
)
