/*
 * 3-D Secure redirect data: acsUrl, termUrl and tranGuid are declared non-null, while paReq, caReq
 * and md are nullable.
 */
package kz.dorvovik.topup.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

class CnpResponse(
    @SerializedName("acsUrl") val acsUrl: String,
    @SerializedName("paReq") val paReq: String?,
    @SerializedName("caReq") val caReq: String?,
    @SerializedName("md") val md: String?,
    @SerializedName("tranGuid") val tranGuid: String,
    @SerializedName("termUrl") val termUrl: String
)
