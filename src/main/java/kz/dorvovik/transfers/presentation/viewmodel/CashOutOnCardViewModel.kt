/*
 * Cash-out view model for the INTERNAL transfer type. All five dependencies go unchanged to
 * BaseCashOutViewModel, and construction starts loading balances and limits.
 */
package kz.dorvovik.transfers.presentation.viewmodel

import kz.dorvovik.transfers.domain.interactors.ConfirmCashOutInteractor
import kz.dorvovik.transfers.domain.interactors.CreateCashOutInteractor
import kz.dorvovik.transfers.domain.interactors.GetBalanceInteractor
import kz.dorvovik.transfers.domain.interactors.GetCashOutLimitsInteractor
import kz.dorvovik.transfers.presentation.TransferTypes
import kz.dorvovik.transfers.presentation.utils.TransferFieldsValidator

class CashOutOnCardViewModel(
    balanceInteractor: GetBalanceInteractor,
    cashOutLimitsInteractor: GetCashOutLimitsInteractor,
    createCashOutInteractor: CreateCashOutInteractor,
    confirmCashOutInteractor: ConfirmCashOutInteractor,
    transferFieldValidator: TransferFieldsValidator
): BaseCashOutViewModel(
    balanceInteractor,
    cashOutLimitsInteractor,
    createCashOutInteractor,
    confirmCashOutInteractor,
    transferFieldValidator
){
    /**
     * Kotlin runs the superclass constructor before this block, so the base class is set up before
     * these calls. The limits key is the only difference from CrossBorderCashOutViewModel.
     */
    init {
        getBalances()
        getLimits(TransferTypes.INTERNAL.title)
    }
}
