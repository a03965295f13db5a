/*
 * Gson model of an allowed amount range; nothing here checks that minAmount does not exceed
 * maxAmount.
 */
package kz.dorvovik.requestToPay.data.api.network.dto.response.init

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class RtpLimitsResponse(
    @SerializedName("minAmount") val minAmount: BigDecimal,
    @SerializedName("maxAmount") val maxAmount: BigDecimal,
)
