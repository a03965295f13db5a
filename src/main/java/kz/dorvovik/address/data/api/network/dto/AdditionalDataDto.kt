/*
 * Gson model of the flags that tell whether the user has already saved an address, employment and
 * email.
 */
package kz.dorvovik.address.data.api.network.dto

import com.google.gson.annotations.SerializedName

class AdditionalDataDto(
    @SerializedName("hasAddress")
    val hasAddress: Boolean,
    @SerializedName("hasEmployment")
    val hasEmployment: Boolean,
    @SerializedName("hasEmail")
    val hasEmail: Boolean
)
