/*
 * States a phone-number transfer screen can be put in. They cover the account check, transfer
 * creation and confirmation, balance and initial data loading, contact-read permission, and OTP
 * resend or rejection. Field-less subclasses declared as class give a new instance on each
 * emission, unlike the object states.
 */
package kz.dorvovik.transfers.presentation.viewmodel.viewstate

import java.math.BigDecimal

import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.transfers.domain.entity.CreateTransferEntity

sealed class TransferViewState : BaseViewState() {
    class CheckAccountSuccess : TransferViewState()
    class CheckAccountFailed : TransferViewState()
    class CheckAccountFailedNotFound : TransferViewState()
    class CreateTransferSuccess(val response: CreateTransferEntity, val amount: BigDecimal, val phoneNumber:String) : TransferViewState()
    class BalanceLoaded : TransferViewState()
    object ConfirmPaymentFail : TransferViewState()
    /**
     * phoneNumber has no val, so it is taken by the constructor but not kept as a property.
     */
    class ConfirmPaymentSuccess(val amount: BigDecimal, phoneNumber:String) : TransferViewState()
    object InitialDataLoaded : TransferViewState()
    object InitialDataLoadFailed : TransferViewState()
    class ContactReadPermissionGranted : TransferViewState()
    class ContactReadPermissionDenied : TransferViewState()
    object ResendOTP : TransferViewState()
    object IncorrectOTP : TransferViewState()
}
