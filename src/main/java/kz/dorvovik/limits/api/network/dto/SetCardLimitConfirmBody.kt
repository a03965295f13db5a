/*
 * One limit change inside the confirm request, written by Gson as limitId and max.
 */
package kz.dorvovik.limits.api.network.dto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class SetCardLimitConfirmBody(
    @SerializedName("limitId")
    val limitId: Int?,
    @SerializedName("max")
    val max: BigDecimal?,
)
