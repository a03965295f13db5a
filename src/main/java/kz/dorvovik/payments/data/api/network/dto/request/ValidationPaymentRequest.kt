package kz.dorvovik.payments.data.api.network.dto.request

import com.google.gson.annotations.SerializedName

/**
 * Validation request body. It has the same merchantId and fields shape as CreatePaymentRequest but
 * no type.
 */
data class ValidationPaymentRequest (
    @SerializedName("merchantId") val id: Long,
    @SerializedName("fields") val fields: Map<Long, Any?>
)
