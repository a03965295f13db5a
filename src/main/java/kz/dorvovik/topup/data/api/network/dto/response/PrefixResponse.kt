/*
 * Gson maps the prefix lookup response onto this class, and each property is bound to its JSON key
 * by annotation.
 */
package kz.dorvovik.topup.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

class PrefixResponse(
    @SerializedName("issuerInfo")
    val issuerInfo: IssuerInfo,
    @SerializedName("panLength")
    val panLength: Int,
    @SerializedName("prefix")
    val prefix: String,
)
