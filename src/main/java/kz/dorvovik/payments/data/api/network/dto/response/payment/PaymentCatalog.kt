/*
 * Gson model of one payment catalog entry: id, localized title and description, an image string, a
 * priority and a CatalogType. Every field is nullable, so a missing JSON key leaves null.
 */
package kz.dorvovik.payments.data.api.network.dto.response.payment

import com.google.gson.annotations.SerializedName

import kz.dorvovik.common.impl.model.common.LocalizedMessage
import kz.dorvovik.payments.data.api.network.dto.response.CatalogType

class PaymentCatalog(
    @field:SerializedName("id")
    val id: Long?,

    @field:SerializedName("title")
    val title: LocalizedMessage?,

    @field:SerializedName("description")
    val description: LocalizedMessage?,

    @field:SerializedName("image")
    val image: String?,

    @field:SerializedName("priority")
    val priority: Int?,

    @field:SerializedName("type")
    val type: CatalogType?
) {

}
