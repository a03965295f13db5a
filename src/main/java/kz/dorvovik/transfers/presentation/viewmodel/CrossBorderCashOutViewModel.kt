/*
 * Cash-out view model for the INTERNATIONAL transfer type. All five dependencies go unchanged to
 * BaseCashOutViewModel, and construction starts loading balances and limits.
 */
package kz.dorvovik.transfers.presentation.viewmodel

import kz.dorvovik.transfers.domain.interactors.ConfirmCashOutInteractor
import kz.dorvovik.transfers.domain.interactors.CreateCashOutInteractor
import kz.dorvovik.transfers.domain.interactors.GetBalanceInteractor
import kz.dorvovik.transfers.domain.interactors.GetCashOutLimitsInteractor
import kz.dorvovik.transfers.presentation.TransferTypes
import kz.dorvovik.transfers.presentation.utils.TransferFieldsValidator

class CrossBorderCashOutViewModel(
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
    init {
        getBalances()
        // The INTERNATIONAL title is what separates this class from CashOutOnCardViewModel, which
        // requests limits with the INTERNAL title.
        getLimits(TransferTypes.INTERNATIONAL.title)
    }
}
