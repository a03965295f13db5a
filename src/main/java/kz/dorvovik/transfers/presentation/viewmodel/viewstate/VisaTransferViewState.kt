/*
 * States for transfers by Visa alias: alias lookup success, the list of transfer ways, too many
 * requests, and lookup failure with the phone number. It also covers transfer creation success or
 * failure.
 */
package kz.dorvovik.transfers.presentation.viewmodel.viewstate

import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransfer
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransferWay
import kz.dorvovik.visaAliasApi.network.model.VisaTransferMode

sealed class VisaTransferViewState : BaseViewState() {
    class VisaAliasSuccess(val response: VisaAliasTransfer) : VisaTransferViewState()
    class VisaAliasGetListWays(val response: List<VisaAliasTransferWay>) : VisaTransferViewState()
    /**
     * The message may be null, so whoever shows it must supply fallback text.
     */
    class VisaAliasTooManyRequest(val message: String?) : VisaTransferViewState()
    class VisaAliasFail(val phoneNumber: String, val errorMessage: String?) : VisaTransferViewState()
    class CreateTransferSuccessVisa(val obj: VisaTransferMode) : VisaTransferViewState()
    object VisaAliasCreateTransferFail : VisaTransferViewState()
}
