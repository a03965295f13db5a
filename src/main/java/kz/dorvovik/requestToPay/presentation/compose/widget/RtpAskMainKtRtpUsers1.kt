/*
 * Fills a LazyListScope with one icon item per given payer, then one trailing count item; for
 * example, 7 history payers and 4 given payers yield a count of 3.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.foundation.lazy.LazyListScope
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.Payer
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

internal fun RtpAskMainKtRtpUsers1(items: List<Payer>, history: PayeeHistoryEntity): Function1<LazyListScope, Unit> = { lazyListScope ->
    lazyListScope.items(
        items.size,
        null,
        RtpAskMainKtRtpUsers1InvokeInlinedItemsDefault3(items),
        RtpAskMainKtRtpUsers1InvokeInlinedItemsDefault4(items)
    )
    val remains = history.payers.size - items.size
    if (remains > 0) {
        // Added only when remains is positive, so nothing shows when every payer is listed.
        lazyListScope.item(null, null) {
            RtpAskMainKtRtpUsers1Item(remains, this)
        }
    }
    Unit
}
