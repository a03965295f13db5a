package kz.dorvovik.payments.data.api.network.dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kz.dorvovik.common.impl.model.common.LocalizedMessage

/**
 * Gson model of one rejected field. It gives the field's numeric id and key, the validator that
 * rejected it, and a localized message.
 */
class ValidationPaymentError(
    @SerializedName("fieldId") val fieldId: BigDecimal,
    @SerializedName("fieldKey") val fieldKey: String,
    @SerializedName("validatorId") val validatorId: BigDecimal,
    @SerializedName("message") val message: LocalizedMessage
)
