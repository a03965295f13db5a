/*
 * Gson-mapped reply shape holding a card id, OTP parameters and a type string; its card id is a
 * BigDecimal, like ConfirmIssueCardRequest.cardId.
 */
package kz.dorvovik.issue.card.data.api.network.dto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import kz.dorvovik.common.impl.model.common.OtpParams

internal class RequestIssueCardResponse(
    @SerializedName("cardId")
    val cardId: BigDecimal,

    @SerializedName("otpParams")
    val otpParams: OtpParams,

    @SerializedName("type")
    val type: String,
)
