/*
 * Minimum and maximum top-up amounts, returned by the server as BigDecimal bounds.
 */
package kz.dorvovik.topup.data.api.network.dto.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class GetLimitsResponse(
    @SerializedName("minAmount") val minAmount: BigDecimal,
    @SerializedName("maxAmount") val maxAmount: BigDecimal
)
