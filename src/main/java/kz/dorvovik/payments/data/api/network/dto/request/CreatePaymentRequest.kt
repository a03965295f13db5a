package kz.dorvovik.payments.data.api.network.dto.request

import com.google.gson.annotations.SerializedName
import kz.dorvovik.payments.data.api.network.dto.response.payment.PaymentType

/**
 * Request body for creating a payment. id is sent as "merchantId", and Gson writes the Long keys
 * of fields as JSON string keys.
 */
class CreatePaymentRequest(
    @SerializedName("merchantId") val id: Long,
    @SerializedName("fields") val fields: Map<Long, Any?>,
    @SerializedName("type") val type: PaymentType
)
