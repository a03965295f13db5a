/*
 * States a cash-out screen can be put in: initial data loaded, request created with its id, card
 * number and amount, request confirmed with a text amount, request failed, or back pressed.
 */
package kz.dorvovik.transfers.presentation.viewmodel.viewstate

import java.math.BigDecimal

import kz.dorvovik.presentation.platform.BaseViewState

internal sealed class CashOutViewState: BaseViewState() {
    object InitialDataLoaded: CashOutViewState()
    class CashOutRequestCreated(val requestId: Long, val cardNumber: String, val amount: BigDecimal): CashOutViewState()
    class CashOutRequestConfirmed(val amount: String): CashOutViewState()
    object CashOutRequestFailed: CashOutViewState()
    class OnBackPressed() : CashOutViewState()
}
