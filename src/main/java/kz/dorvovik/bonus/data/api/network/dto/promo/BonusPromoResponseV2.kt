/*
 * Second-version bonus promo read by Gson, carrying an id, title message, rounded percent,
 * background image, bonus type, and how the redirect URL is opened.
 */
package kz.dorvovik.bonus.data.api.network.dto.promo

import com.google.gson.annotations.SerializedName

import kz.dorvovik.bonus.data.api.network.dto.Message
import kz.dorvovik.common.impl.model.common.RoundedValue

class BonusPromoResponseV2(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: Message,
    @SerializedName("value") val amountOfBonusPercent: RoundedValue,
    @SerializedName("backgroundImage") val backgroundImage: String,
    @SerializedName("type") val type: BonusType,
    @SerializedName("redirectType") val redirectType: BonusRedirectType,
    @SerializedName("redirectUrl") val redirectUrl: String
)
