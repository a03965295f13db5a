/*
 * Gson reads the JSON "type" field into the single property userInfoResponse.
 */
package kz.dorvovik.auth.data.api.network.dto.response

import com.google.gson.annotations.SerializedName

class AuthRequestResponse(
    @SerializedName("type")
    val userInfoResponse: String,
)
