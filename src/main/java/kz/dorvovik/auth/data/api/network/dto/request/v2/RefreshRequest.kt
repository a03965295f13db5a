/*
 * Body for MFA refresh and log-off, pairing the device description with a refresh token.
 */
package kz.dorvovik.auth.data.api.network.dto.request.v2

import com.google.gson.annotations.SerializedName

class RefreshRequest(
    @SerializedName("device")
    val device: AuthDeviceDTO,
    @SerializedName("refreshToken")
    val refreshToken: String
)
