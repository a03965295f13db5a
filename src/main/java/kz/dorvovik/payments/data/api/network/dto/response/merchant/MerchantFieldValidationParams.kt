/*
 * Holds the parameters a validation rule may read: whether empty input is allowed, numeric min and
 * max, a fixed length and a regex pattern string.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName

class MerchantFieldValidationParams(
    @SerializedName("canBeEmpty")
    val canBeEmpty: Boolean?,
    @SerializedName("max")
    val max: Double?,
    @SerializedName("min")
    val min: Double?,
    @SerializedName("length")
    val length: Int?,
    @SerializedName("regex")
    val regex: String?
)
