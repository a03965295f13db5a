/*
 * Card-list request body holding only a nullable fingerprint string.
 */
package kz.dorvovik.topup.data.api.network.dto.request

import com.google.gson.annotations.SerializedName

class GetCardsRequest (
    @SerializedName("fingerprint") val fingerprint: String?
)
