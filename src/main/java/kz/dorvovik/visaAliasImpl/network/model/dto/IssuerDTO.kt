/*
 * Holds the issuer block Gson reads from JSON: localized name and description plus an icon URL,
 * each possibly null.
 */
package kz.dorvovik.visaAliasImpl.network.model.dto

import com.google.gson.annotations.SerializedName
import java.net.URL
import kz.dorvovik.common.impl.model.common.LocalizedMessage

internal class IssuerDTO(
    @SerializedName("name")
    val name: LocalizedMessage?,
    @SerializedName("description")
    val description: LocalizedMessage?,
    @SerializedName("icon")
    val icon: URL?,
)
