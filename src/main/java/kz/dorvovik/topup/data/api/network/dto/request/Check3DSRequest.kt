/*
 * Gson body carrying the 3-D Secure paReq, md and termUrl strings, none of them nullable.
 */
package kz.dorvovik.topup.data.api.network.dto.request

import com.google.gson.annotations.SerializedName

class Check3DSRequest(
    @SerializedName("paReq") val paReq: String,
    @SerializedName("md") val md: String,
    @SerializedName("termUrl") val termUrl: String
)
