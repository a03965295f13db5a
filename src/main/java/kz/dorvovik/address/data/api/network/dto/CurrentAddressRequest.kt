/*
 * Gson body sent to save an address. It carries plain districtId and regionId strings, where
 * CurrentAddressResponse returns full LocalizedMessage objects.
 */
package kz.dorvovik.address.data.api.network.dto

import com.google.gson.annotations.SerializedName

class CurrentAddressRequest(
    @SerializedName("address")
    val address: String,
    @SerializedName("country")
    val country: String?,
    @SerializedName("districtId")
    val districtId: String,
    @SerializedName("isResident")
    val isResident: Boolean,
    @SerializedName("postalCode")
    val postalCode: String,
    @SerializedName("regionId")
    val regionId: String
)
