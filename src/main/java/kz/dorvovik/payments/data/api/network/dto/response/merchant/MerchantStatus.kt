/*
 * Lists the states a merchant can be in, each read by Gson from the identical upper-case string;
 * an unlisted string becomes null.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName

enum class MerchantStatus {
    @SerializedName("MODERATION")
    MODERATION,
    @SerializedName("ACTIVE")
    ACTIVE,
    @SerializedName("HIDDEN")
    HIDDEN,
    @SerializedName("BLOCKED")
    BLOCKED,
    @SerializedName("UNAVAILABLE")
    UNAVAILABLE,
    @SerializedName("TESTING")
    TESTING
}
