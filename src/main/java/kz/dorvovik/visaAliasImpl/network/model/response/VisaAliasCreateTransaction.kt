package kz.dorvovik.visaAliasImpl.network.model.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kz.dorvovik.common.impl.sharing.Amount
import kz.dorvovik.otp.data.api.OtpISOParams
import kz.dorvovik.visaAliasApi.network.model.VisaTransferMode

internal class VisaAliasCreateTransaction(
    @SerializedName("transactionId")
    val transactionId: BigDecimal?,
    @SerializedName("transferId")
    val transferId: BigDecimal?,
    @SerializedName("amount")
    val amount: Amount?,
    @SerializedName("mode")
    val mode: String?,
    @SerializedName("otpParams")
    val otpParams: OtpISOParams?,
) {
    /**
     * toInt and toLong drop any fraction; transferId is read as a Long, so an id past the Int
     * range such as 4294967297 stays whole. Any null source field yields null.
     */
    fun toEntity(): VisaTransferMode =
        VisaTransferMode(
            mode = mode,
            lifeTime = otpParams?.lifeTime,
            maxFail = otpParams?.maxFail?.toInt(),
            transferId = transferId?.toLong(),
            amount = amount?.value?.toDouble(),
            amountFormatted = amount?.formatted
        )
}
