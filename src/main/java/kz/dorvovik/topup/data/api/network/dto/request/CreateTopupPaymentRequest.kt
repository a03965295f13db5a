/*
 * Top-up payment body that pairs a CardNative, sent under the key cardNativeDto, with a BigDecimal
 * amount.
 */
package kz.dorvovik.topup.data.api.network.dto.request

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class CreateTopupPaymentRequest(
    @SerializedName("cardNativeDto") val cardNativeDto: CardNative,
    @SerializedName("amount") val amount: BigDecimal
)
