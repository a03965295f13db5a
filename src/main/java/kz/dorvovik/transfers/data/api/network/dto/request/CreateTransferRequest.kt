/*
 * Transfer creation body sent to transfer/create, holding the recipient account, the amount and an
 * optional comment that defaults to null.
 */
package kz.dorvovik.transfers.data.api.network.dto.request

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class CreateTransferRequest(

    @SerializedName("recipientAccount")
    val recipientAccount: String,

    @SerializedName("comment")
    val comment: String? = null,

    @SerializedName("amount")
    val amount: BigDecimal

)
