package kz.dorvovik.payments.data.api.network.dto.response

import com.google.gson.annotations.SerializedName
import kz.dorvovik.payments.data.api.network.dto.ValidationPaymentError

/**
 * Wraps a list of per-field validation errors under the JSON key "data".
 */
data class ValidationPaymentResponse (
    @SerializedName("data") val data: List<ValidationPaymentError>
)
