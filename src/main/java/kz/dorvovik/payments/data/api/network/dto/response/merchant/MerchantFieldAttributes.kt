/*
 * Groups a merchant field's optional attributes, read from the upper-case JSON keys HIDDEN, VALUES
 * and DEFAULT; an absent key leaves null.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName

class MerchantFieldAttributes(
    @SerializedName("HIDDEN")
    val hidden: MerchantFieldAttributeHidden?,
    @SerializedName("VALUES")
    val values: MerchantFieldAttributeValues?,
    @SerializedName("DEFAULT")
    val default: MerchantFieldAttributeDefault?
)
