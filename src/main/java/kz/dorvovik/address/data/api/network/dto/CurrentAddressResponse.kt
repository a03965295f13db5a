/*
 * Gson model of the saved address as read back from the server. District, region and country
 * arrive as LocalizedMessage objects, and only country may be null.
 */
package kz.dorvovik.address.data.api.network.dto

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.common.LocalizedMessage

class CurrentAddressResponse(
    @SerializedName("district")
    val district: LocalizedMessage,
    @SerializedName("region")
    val region: LocalizedMessage,
    @SerializedName("address")
    val address: String,
    @SerializedName("country")
    val country: LocalizedMessage?,
    @SerializedName("isResident")
    val isResident: Boolean,
    @SerializedName("postalCode")
    val postalCode: String,
)
