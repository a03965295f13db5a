/*
 * Body for the start-issue call; account may be null, and attachMobile is null unless a caller
 * sets it.
 */
package kz.dorvovik.issue.card.data.api.network.dto

import com.google.gson.annotations.SerializedName

class RequestIssueCardRequest(

    @SerializedName("account")
    val account: String?,

    @SerializedName("cardType")
    val cardType: String,

    @SerializedName("attachMobile")
    val attachMobile: Boolean? = null
)
