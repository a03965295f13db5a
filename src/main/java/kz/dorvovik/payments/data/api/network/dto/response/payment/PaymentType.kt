/*
 * Gson model carrying only a nullable cardUid from the response.
 */
package kz.dorvovik.payments.data.api.network.dto.response.payment

import com.google.gson.annotations.SerializedName

class PaymentType(
    @field:SerializedName("cardUid")
    val cardUid: String?
) {

}
