/*
 * Gson-parsed reply to a token request: a numeric result plus opc and error, either possibly null.
 */
package kz.dorvovik.google_pay.enums.data.network.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class GooglePayResponse(
    @SerializedName("result")
    val result: BigDecimal,
    @SerializedName("opc")
    val opc: String?,
    @SerializedName("error")
    val error: String?
)
