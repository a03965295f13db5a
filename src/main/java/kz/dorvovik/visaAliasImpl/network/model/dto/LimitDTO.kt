/*
 * Optional amount bounds read from JSON; VisaAliasPhoneResponse substitutes defaults when either
 * is null.
 */
package kz.dorvovik.visaAliasImpl.network.model.dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

internal class LimitDTO(
    @SerializedName("maxAmount")
    val maxAmount: BigDecimal?,
    @SerializedName("minAmount")
    val minAmount: BigDecimal?,
)
