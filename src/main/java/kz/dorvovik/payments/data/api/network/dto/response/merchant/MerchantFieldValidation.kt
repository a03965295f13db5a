/*
 * Describes one validation rule of a merchant field: an id, the localized error to show, the
 * parameters it reads, and which check applies, picked from MerchantFieldValidationType.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kz.dorvovik.common.impl.model.common.LocalizedMessage

class MerchantFieldValidation(
    @SerializedName("id")
    val id: BigDecimal?,
    @SerializedName("error")
    val error: LocalizedMessage?,
    @SerializedName("params")
    val params: MerchantFieldValidationParams?,
    @SerializedName("type")
    val type: MerchantFieldValidationType?
)
