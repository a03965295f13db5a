/*
 * Body for the confirm call, with the card id and mobile-attach flag as JSON fields; the otp goes
 * to the ConfirmRequest constructor.
 */
package kz.dorvovik.issue.card.data.api.network.dto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import kz.dorvovik.common.impl.model.common.ConfirmRequest

class ConfirmIssueCardRequest(
    @SerializedName("cardId")
    val cardId: BigDecimal,

    @SerializedName("attachMobile")
    val attachMobile: Boolean,

    otp: String
) : ConfirmRequest(otp)
