/*
 * Gson fills this from a file JSON object; every field is nullable, so any missing key, success
 * included, reads as null.
 */
package kz.dorvovik.identification.data.api.network.dto

import com.google.gson.annotations.SerializedName

class IdentificationFile(
    @SerializedName("modifiedDate")
    val modifiedDate: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("url")
    val url: String?
)
