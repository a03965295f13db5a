/*
 * Gson model of one issuer bank, mapping issuerName and issuerIcon to bankName and bankIcon.
 */
package kz.dorvovik.requestToPay.data.api.network.dto.response.init

import com.google.gson.annotations.SerializedName

class IssuerBank(
    @SerializedName("issuerName") val bankName: String,
    @SerializedName("issuerIcon") val bankIcon: String,
    @SerializedName("isRecommended") val isRecommended: Boolean,
)
