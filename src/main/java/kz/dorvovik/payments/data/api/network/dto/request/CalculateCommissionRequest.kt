package kz.dorvovik.payments.data.api.network.dto.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for commission calculation. id is sent as "merchantId", and fields is untyped, so
 * Gson serializes whatever object is passed.
 */
class CalculateCommissionRequest(
    @SerializedName("merchantId") val id: Long,
    @SerializedName("fields") val fields: Any?
)
