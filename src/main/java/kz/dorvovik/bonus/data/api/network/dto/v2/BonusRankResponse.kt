/*
 * Bonus rank read by Gson: image URL, rank name and percent, where BigDecimal keeps the JSON
 * decimal digits exact.
 */
package kz.dorvovik.bonus.data.api.network.dto.v2

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class BonusRankResponse(
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("percent") val percent: BigDecimal,
    @SerializedName("rankName") val rankName: String
)
