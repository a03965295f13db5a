/*
 * Gson-parsed reply for a created payment: its id plus amount, source and target blocks, any of
 * which may be null.
 */
package kz.dorvovik.payments.data.api.network.dto.response.payment

import com.google.gson.annotations.SerializedName

class CreatedPayment(
    @field:SerializedName("id")
    val id: Long?,

    @field:SerializedName("amount")
    val amount: PaymentAmount?,

    @field:SerializedName("source")
    val source: PaymentSource?,

    @field:SerializedName("target")
    val target: PaymentTarget?
) {

}
