/*
 * Inviter info holds an optional demand, an optional code, an optional panel and a raw status.
 */
package kz.dorvovik.referral.data.api.network.dto

import com.google.gson.annotations.SerializedName

class InviterInfoResponse(
    @SerializedName("demand")
    val demand: Demand?,

    @SerializedName("code")
    val code: String?,

    override var panel: Panel?,

    override val status: String
) : InfoResponse() {
    /**
     * Derived on every read, for example "LOCKED" gives LOCKED.
     */
    val statusType: StatusType
        get() = StatusType.byStringValue(status)
}
