/*
 * Describes one input mask of a merchant field: type and value strings, an integer weight, and
 * read-only, send and required flags, each possibly null.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName

class MerchantFieldMask(
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("readOnly")
    val readOnly: Boolean?,
    @SerializedName("toSend")
    val toSend: Boolean?,
    @SerializedName("required")
    val required: Boolean?
)
