/*
 * Transfer creation body: amount, an optional comment defaulting to null, and the source card
 * wrapped in SomeRequest.
 */
package kz.dorvovik.visaAliasImpl.network.model.request

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

internal class VisaAliasCreateTransferRequest(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("source")
    val sourceCardUid: SomeRequest,
)
