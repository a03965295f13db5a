/*
 * Holds a referral link's code and its raw status string, which is read only as an enum.
 */
package kz.dorvovik.referral.data.api.network.dto

import com.google.gson.annotations.SerializedName

class Link(
    @SerializedName("code")
    val code: String,

    @SerializedName("status")
    private val status: String
) {
    val linkStatusType: LinkStatusType
        get() = LinkStatusType.byStringValue(status)
}
