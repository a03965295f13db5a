/*
 * Adapts the phone-transfer endpoints for callers. Each method builds its request body from plain
 * arguments and forwards it to the interface obtained from VisaAliasTransferApiClient. The create
 * step maps its reply to VisaTransferMode, and the other replies are returned as received.
 */
package kz.dorvovik.visaAliasImpl.network.remote.transfer

import java.math.BigDecimal
import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.visaAliasApi.network.model.VisaTransferMode
import kz.dorvovik.visaAliasImpl.network.model.request.VisaAliasCreateTransferRequest
import kz.dorvovik.visaAliasImpl.network.model.request.SomeRequest
import kz.dorvovik.visaAliasImpl.network.model.request.VisaAliasPhoneRequest
import kz.dorvovik.visaAliasImpl.network.model.response.TransferWay
import kz.dorvovik.visaAliasImpl.network.model.response.VisaAliasPhoneResponse
import okhttp3.ResponseBody

internal class VisaAliasTransferDataStore(
    private val api: VisaAliasTransferApiClient
) {
    /**
     * Evaluated on each access, so every call asks getApiClient() again.
     */
    private val client
        get() = api.getApiClient()

    suspend fun checkPhoneNumber(
        phone: String,
    ): List<TransferWay> {
        // Only phone is named, so the other request fields fall back to their constructor
        // defaults.
        return client.checkNumber(
            VisaAliasPhoneRequest(phone = phone)
        )
    }

    suspend fun checkVisaAliasTransferInit(
        phone: String,
        mode: String
    ): VisaAliasPhoneResponse {
        // Positional arguments: phone must come first and mode second.
        return client.checkVisaAliasTransferInit(
            VisaAliasPhoneRequest(phone, mode)
        )
    }

    suspend fun createTransfer(
        transferId: String,
        cardUid: String,
        comment: String?,
        amount: BigDecimal
    ): VisaTransferMode {
        // Arguments are positional, so their order must match the VisaAliasCreateTransferRequest
        // constructor.
        val request = VisaAliasCreateTransferRequest(
            amount,
            comment,
            SomeRequest(cardUid),
        )
        // toEntity turns the VisaAliasCreateTransaction reply into the VisaTransferMode that
        // callers receive.
        return client.createTransfer(transferId, request).toEntity()
    }

    suspend fun confirmTransfer(transferId: String, otpCode: String): ResponseBody {
        // Wraps the one-time code in ConfirmRequest and returns the response body unparsed.
        return client.confirmTransfer(transferId, ConfirmRequest(otpCode))
    }
}
