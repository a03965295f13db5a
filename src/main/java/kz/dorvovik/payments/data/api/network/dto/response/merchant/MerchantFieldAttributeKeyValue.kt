/*
 * Pairs a string key with a typed value, which can itself nest another key-value pair.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName

class MerchantFieldAttributeKeyValue(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: MerchantFieldAttributeTypeValue?
)
