/*
 * Gson model of a payment's money breakdown: total, payment part and commission, each a
 * RoundedValue, plus coveredBalances, whose JSON object keys Gson must read as
 * CoveredBalanceAccountType values.
 */
package kz.dorvovik.payments.data.api.network.dto.response.payment

import com.google.gson.annotations.SerializedName

import kz.dorvovik.common.impl.model.common.RoundedValue
import kz.dorvovik.payments.data.api.network.dto.response.CoveredBalanceAccountType

class PaymentAmount(
    @field:SerializedName("total")
    val total: RoundedValue?,

    @field:SerializedName("payment")
    val payment: RoundedValue?,

    @field:SerializedName("commission")
    val commission: RoundedValue?,

    @field:SerializedName("coveredBalances")
    val coveredBalances: Map<CoveredBalanceAccountType, RoundedValue>?
) {

}
