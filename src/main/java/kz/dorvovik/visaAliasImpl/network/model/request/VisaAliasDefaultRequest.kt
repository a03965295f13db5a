/*
 * Single-field body that Gson writes as one isDefault boolean.
 */
package kz.dorvovik.visaAliasImpl.network.model.request

import com.google.gson.annotations.SerializedName

internal class VisaAliasDefaultRequest(
    @SerializedName("isDefault")
    val isDefault: Boolean,
)
