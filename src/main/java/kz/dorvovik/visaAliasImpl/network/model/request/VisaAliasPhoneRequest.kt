/*
 * Request body sending the phone under the key msisdn, with an optional type that defaults to
 * null.
 */
package kz.dorvovik.visaAliasImpl.network.model.request

import com.google.gson.annotations.SerializedName

internal class VisaAliasPhoneRequest(
    @SerializedName("msisdn")
    val phone: String,
    @SerializedName("type")
    val type: String? = null,
)
