/*
 * Device description sent with MFA start and refresh requests; additionalData defaults to null,
 * which Gson leaves out unless configured to serialize nulls.
 */
package kz.dorvovik.auth.data.api.network.dto.request.v2

import com.google.gson.annotations.SerializedName

class AuthDeviceDTO(
    @SerializedName("additionalData")
    val additionalData: Map<String, String>? = null,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("platformVersion")
    val platformVersion: String
)
