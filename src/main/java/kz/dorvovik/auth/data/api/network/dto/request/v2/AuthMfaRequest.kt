/*
 * Body starting MFA authentication; the phoneNumber property is sent under the JSON name username,
 * and version defaults to 2.
 */
package kz.dorvovik.auth.data.api.network.dto.request.v2

import com.google.gson.annotations.SerializedName

class AuthMfaRequest(
    @SerializedName("device")
    val device: AuthDeviceDTO,
    @SerializedName("username")
    val phoneNumber: String,
    @SerializedName("version")
    val version: Int = 2
)
