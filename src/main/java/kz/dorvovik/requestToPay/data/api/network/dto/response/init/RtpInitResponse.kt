/*
 * Gson model that pairs the user's msisdn and full name with a list of issuer banks, each one an
 * IssuerBank.
 */
package kz.dorvovik.requestToPay.data.api.network.dto.response.init

import com.google.gson.annotations.SerializedName

class RtpInitResponse(
    @SerializedName("msisdn") val phoneNumber: String,
    @SerializedName("fullName") val fullName: String,
    @SerializedName("issuerList") val issuerList: List<IssuerBank>,
)
