/*
 * Maps any Payer to null; Default3 uses it, so every payer item gets a null content type.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import kz.dorvovik.requestToPay.data.api.network.dto.response.history.Payer

internal object RtpAskMainKtRtpUsers1InvokeInlinedItemsDefault1 : Function1<Payer, Any?> {
    override fun invoke(payer: Payer): Any? {
        return null
    }
}
