/*
 * Cash-out creation body, where Gson writes the name property under the JSON key incomingType.
 */
package kz.dorvovik.transfers.data.api.network.dto.request

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class CashOutCreateRequest(

    @SerializedName("amount")
    val amount: BigDecimal,

    @SerializedName("incomingType")
    val name: String,

)
