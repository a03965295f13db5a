/*
 * Promo payload read by Gson: localized header and description messages plus an image URL, each
 * bound to its JSON key by SerializedName.
 */
package kz.dorvovik.bonus.data.api.network.dto.promo

import com.google.gson.annotations.SerializedName

import kz.dorvovik.bonus.data.api.network.dto.Message

class BonusPromoResponse(
    @SerializedName("header") val header: Message,
    @SerializedName("description") val description: Message,
    @SerializedName("imageUrl") val imageUrl: String
)
