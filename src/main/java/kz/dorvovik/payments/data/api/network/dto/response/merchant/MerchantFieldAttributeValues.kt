/*
 * Holds a field's VALUES attribute: an ARRAY type tag and the typed entries that the JSON key
 * value holds.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName

class MerchantFieldAttributeValues(
    @SerializedName("type")
    val type: MerchantFieldAttributeValuesType = MerchantFieldAttributeValuesType.ARRAY,
    @SerializedName("value")
    val valueList: List<MerchantFieldAttributeTypeValue>?
)
