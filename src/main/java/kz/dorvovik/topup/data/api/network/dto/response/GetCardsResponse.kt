/*
 * A card list that may be null, plus a flag telling whether an OTP is required.
 */
package kz.dorvovik.topup.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

class GetCardsResponse(
    @SerializedName("cards") val cards: List<Card>?,
    @SerializedName("isOtpRequired") val isOtpRequired: Boolean
)
