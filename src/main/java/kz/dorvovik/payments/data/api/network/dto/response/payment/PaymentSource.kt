/*
 * Gson model of a payment source, with type and status kept as plain strings, RoundedValue
 * available and total amounts, account number, localized title, cardUid and image. All fields are
 * nullable, so readers must handle absent keys.
 */
package kz.dorvovik.payments.data.api.network.dto.response.payment

import com.google.gson.annotations.SerializedName

import kz.dorvovik.common.impl.model.common.LocalizedMessage
import kz.dorvovik.common.impl.model.common.RoundedValue

class PaymentSource(
    @field:SerializedName("type")
    val type: String?,

    @field:SerializedName("status")
    val status: String?,

    @field:SerializedName("available")
    val available: RoundedValue?,

    @field:SerializedName("total")
    val total: RoundedValue?,

    @field:SerializedName("accountNumber")
    val accountNumber: String?,

    @field:SerializedName("title")
    val title: LocalizedMessage?,

    @field:SerializedName("cardUid")
    val cardUid: String?,

    @field:SerializedName("image")
    val image: String?
) {

}
