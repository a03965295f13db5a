/*
 * Gson model for bonus limit usage: limit, current and remains as RoundedValue amounts, plus a
 * BigDecimal percentage.
 */
package kz.dorvovik.bonus.data.api.network.dto.bonus_limit

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kz.dorvovik.common.impl.model.common.LocalizedMessage
import kz.dorvovik.common.impl.model.common.RoundedValue

class BonusLimitResponse(
    @SerializedName("limit")
    val limit: RoundedValue,
    @SerializedName("current")
    val current: RoundedValue,
    @SerializedName("remains")
    val remains: RoundedValue,
    @SerializedName("percentage")
    val percentage: BigDecimal,
    @SerializedName("title")
    val title: LocalizedMessage,
    @SerializedName("description")
    val description: LocalizedMessage,
)
