/*
 * Carries the boolean that a field's HIDDEN attribute holds under value.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName

class MerchantFieldAttributeHidden(
    @SerializedName("value")
    val value: Boolean?
)
