/*
 * Push-token request body; SerializedName fixes the JSON field names.
 */
package kz.dorvovik.network.remote.user.model

import com.google.gson.annotations.SerializedName

class PushTokenRequestBody(
        @SerializedName("deviceId") val deviceId: String,
        @SerializedName("pushToken") val pushToken:String
)
