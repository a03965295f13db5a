/*
 * Gson request body for a Google Pay token; includeTav defaults to true, and both ids must be
 * given.
 */
package kz.dorvovik.google_pay.enums.data.network.model

import com.google.gson.annotations.SerializedName

class GooglePayRequest(
    @SerializedName("includeTav")
    val includeTav: Boolean = true,
    @SerializedName("clientWalletAccountId")
    val clientWalletAccountId: String,
    @SerializedName("clientDeviceId")
    val clientDeviceId: String
)
