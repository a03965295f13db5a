/*
 * Tags an optional nested key-value pair with a type string; VALUES entries take this form.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName

class MerchantFieldAttributeTypeValue(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: MerchantFieldAttributeKeyValue?
)
