/*
 * Supplies the per-index content type for the payer list by fetching the payer at that index and
 * passing it to Default1, which returns null.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import kz.dorvovik.requestToPay.data.api.network.dto.response.history.Payer

internal class RtpAskMainKtRtpUsers1InvokeInlinedItemsDefault3(val items: List<Payer>) : Function1<Int, Any?> {
    val keySelector: Function1<Payer, Any?> = RtpAskMainKtRtpUsers1InvokeInlinedItemsDefault1
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keySelector(item)
    }
}
