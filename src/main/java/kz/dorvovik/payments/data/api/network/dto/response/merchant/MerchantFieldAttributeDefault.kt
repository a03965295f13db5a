/*
 * Carries the string that a field's DEFAULT attribute holds under value.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName

class MerchantFieldAttributeDefault(
    @SerializedName("value")
    val value: String?
)
