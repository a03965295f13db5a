/*
 * Referral info holds the pageAvailable flag, an optional link, an optional panel and a raw
 * status.
 */
package kz.dorvovik.referral.data.api.network.dto

import com.google.gson.annotations.SerializedName

class ReferralInfoResponse(
    @SerializedName("pageAvailable")
    var pageAvailable: Boolean,

    @SerializedName("link")
    val link: Link?,

    override var panel: Panel?,
    override val status: String
) : InfoResponse() {
    /**
     * An unrecognized status, for example "available" in lowercase, gives NOT_SET.
     */
    val statusType: StatusType
        get() = StatusType.byStringValue(status)
}
