/*
 * Names the kinds of VALUES attribute; ARRAY is the only one.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName

enum class MerchantFieldAttributeValuesType {
    @SerializedName("ARRAY")
    ARRAY
}
