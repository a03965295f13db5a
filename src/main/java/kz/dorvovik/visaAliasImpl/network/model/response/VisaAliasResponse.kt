/*
 * Parses the alias attach result and copies it field by field into VisaAliasAttach.
 */
package kz.dorvovik.visaAliasImpl.network.model.response

import com.google.gson.annotations.SerializedName
import kz.dorvovik.visaAliasApi.network.model.VisaAliasAttach

internal class VisaAliasResponse(
    @SerializedName("default")
    val default: Boolean?,
    @SerializedName("existed")
    val existed: Boolean?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("pan")
    val pan: String?,
) {
    /**
     * Every field passes through as is, except pan, which becomes an empty string when the
     * response omits it.
     */
    fun toEntity(): VisaAliasAttach = VisaAliasAttach(
        default = default,
        existed = existed,
        status = status,
        userName = userName,
        pan = pan ?: "",
    )
}
