/*
 * Holds one demand from the server: an action, a localized title and a raw requirement string.
 */
package kz.dorvovik.referral.data.api.network.dto

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.LocalizedMessage

class Demand(
    @SerializedName("action")
    val action: Action,

    @SerializedName("requirement")
    private val requirement: String,

    @SerializedName("title")
    val title: LocalizedMessage
) {
    /**
     * Computed again on every read, so a requirement string with no matching constant gives
     * NOT_SET.
     */
    val requirementType: RequirementType
        get() = RequirementType.byStringValue(requirement)
}
