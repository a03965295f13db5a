/*
 * Gson reads only the success flag, which is declared as a non-nullable Boolean.
 */
package kz.dorvovik.identification.data.api.network.dto

import com.google.gson.annotations.SerializedName

class IdentificationResponse(
    @SerializedName("success")
    val success: Boolean
)
