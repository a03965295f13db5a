/*
 * Gson body of the identification data request: document, files and identification status, each
 * nullable.
 */
package kz.dorvovik.identification.data.api.network.dto

import com.google.gson.annotations.SerializedName

class IdentificationDataResponse(
    @SerializedName("document") val document: IdentificationDocument?,
    @SerializedName("files") val files: List<IdentificationFile>?,
    @SerializedName("identification") val identification: IdentificationStatus?,
)
