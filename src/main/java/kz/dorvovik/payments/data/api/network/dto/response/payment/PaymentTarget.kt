/*
 * Gson model of a payment target; unlike the localized title, description is plain text, and all
 * three fields are nullable.
 */
package kz.dorvovik.payments.data.api.network.dto.response.payment

import com.google.gson.annotations.SerializedName

import kz.dorvovik.common.impl.model.common.LocalizedMessage

class PaymentTarget(
    @field:SerializedName("image")
    val image: String?,

    @field:SerializedName("title")
    val title: LocalizedMessage?,

    @field:SerializedName("description")
    val description: String?
) {

}
