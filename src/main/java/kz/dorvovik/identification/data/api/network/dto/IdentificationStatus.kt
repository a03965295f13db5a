/*
 * Gson maps a status record holding a creation date, a status text and an Int similarity; each is
 * null when its key is absent.
 */
package kz.dorvovik.identification.data.api.network.dto

import com.google.gson.annotations.SerializedName

class IdentificationStatus(
    @SerializedName("creationDate")
    val creationDate: String?,
    @SerializedName("identificationStatus")
    val identificationStatus: String?,
    @SerializedName("similarity")
    val similarity: Int?
)
