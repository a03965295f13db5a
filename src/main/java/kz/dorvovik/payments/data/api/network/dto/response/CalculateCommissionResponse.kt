package kz.dorvovik.payments.data.api.network.dto.response

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.common.RoundedValue

/**
 * Commission response. commission stays null when the server omits it.
 */
class CalculateCommissionResponse(
    @SerializedName("commission") val commission: RoundedValue?
)
