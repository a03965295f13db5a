/*
 * Holds one merchant as Gson reads it from a response: its id, localized title and description,
 * form fields, image string and status, any of which may be null.
 */
package kz.dorvovik.payments.data.api.network.dto.response.merchant

import com.google.gson.annotations.SerializedName
import kz.dorvovik.common.impl.model.common.LocalizedMessage

class GetMerchantResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("title")
    val title: LocalizedMessage?,
    @SerializedName("description")
    val description: LocalizedMessage?,
    @SerializedName("fields")
    val fields: List<MerchantField>?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("status")
    val status: MerchantStatus?
)
