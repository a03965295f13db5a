/*
 * Maps an Int to Any?, but invoke always throws NullPointerException.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

internal class RtpAskMainKtRtpUsers1InvokeInlinedItemsDefault2() : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        throw NullPointerException()
    }
}
