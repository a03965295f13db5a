/*
 * Routes click events from many screens and widgets through a single listener: each instance pairs
 * a target object with an integer action code, and onClick casts the target to the class that code
 * expects before acting on it. Several codes share a back-navigation pattern that pops the
 * navigation controller when one exists and otherwise falls back to the parent fragment manager.
 * The confirmation-dialog codes start a payment or transfer on the dialog's view model and then
 * dismiss it. The target and the code must be paired correctly when the listener is built, since a
 * mismatched target fails the cast and throws ClassCastException on click.
 */
package kz.dorvovik.auth.presentation.fragments

import kz.dorvovik.R
import android.view.View
import android.widget.Button
import androidx.navigation.ActionOnlyNavDirections
import kz.dorvovik.bonus.presentation.HistoryFragment
import kz.dorvovik.bonus.presentation.widget.HistoryBonusContainer
import kz.dorvovik.bonus.presentation.widget.HistoryBonusWidget
import kz.dorvovik.card.presentation.fragment.pin.PinSetFragment
import kz.dorvovik.contacts.presentation.BaseContactsFragment
import kz.dorvovik.developer_page.DeveloperToggleFragment
import kz.dorvovik.history.presentation.fragment.HistoryMainFragment
import kz.dorvovik.history.presentation.widget.HistoryItemContainerWidget
import kz.dorvovik.history.presentation.widget.HistoryItemWidget
import kz.dorvovik.identification.presentation.document.fragments.ScanDocumentFragment
import kz.dorvovik.identification.presentation.document.fragments.ScanDocumentResultFragment
import kz.dorvovik.identification.presentation.faceliveness.fragment.IdentificationRoleBottomDialog
import kz.dorvovik.identification.presentation.faceliveness.fragment.facePhoto.InitFacePhotoFragment
import kz.dorvovik.onboarding.presentation.inappupdate.InAppUpdate
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.payments.presentation.fragments.ConfirmPaymentBottomDialog
import kz.dorvovik.payments.presentation.widget.MerchantMainButtonWidget
import kz.dorvovik.payments.presentation.widget.MerchantSelectionFieldWidget
import kz.dorvovik.pin.presentation.fragments.PinFragment
import kz.dorvovik.presentation.base.BaseActivity
import kz.dorvovik.presentation.base.BaseWebViewFragment
import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout
import kz.dorvovik.receipt.presentation.PdfViewerFragment
import kz.dorvovik.referral.presentation.displayItems.HeaderDisplayItem
import kz.dorvovik.referral.presentation.fragments.ReferralWebViewFragment
import kz.dorvovik.referral.presentation.viewHolders.InviterHeaderViewHolder
import kz.dorvovik.transfers.presentation.TransferTypes
import kz.dorvovik.transfers.presentation.fragments.ConfirmBottomDialog
import kz.dorvovik.transfers.presentation.fragments.cashout.dialogs.CashOutConfirmBottomDialog
import kz.dorvovik.transfers.presentation.fragments.cashout.dialogs.CrossBorderConfirmDialog

/**
 * Click listener that runs one of several screen and widget actions on [target],
 * chosen by [action].
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {
    /**
     * Works only through the when on action; the clicked view is used only by the keypad codes and
     * the two delegated helpers, which receive it as an argument.
     */
    override fun onClick(v: View) {
        when (action) {
            // popBackStack on the fragment manager is queued, not performed immediately, unlike
            // the popBackStackImmediate call in code 20.
            0 -> (target as PasswordFragment).parentFragmentManager.popBackStack()
            1 -> (target as HistoryFragment).navController?.navigate(ActionOnlyNavDirections(R.id.action_historyFragment_to_filterFragment))
            2 -> (target as HistoryBonusContainer).seeAllCLickListener?.invoke()
            // The clicked view must be a Button; its label is appended to the PIN entry, so
            // tapping a key labelled 7 adds "7". The safe call skips the append when pinEntry is
            // null.
            3 -> (target as PinSetFragment).binding.pinEntry?.append((v as Button).text)
            4 -> BaseContactsFragment.openAppSettings(target as BaseContactsFragment, v)
            // Only sets the flag to true; no code here ever sets it back to false.
            5 -> (target as HistoryBonusWidget).showDateTime = true
            6 -> (target as HistoryItemWidget).showFullDate = true
            7 -> {
                val f = target as DeveloperToggleFragment
                val navController = f.navController
                // Prefers the navigation graph's back stack and uses the fragment manager only
                // when no navController is available; codes 10, 11, 21 and 24 repeat this pattern.
                if (navController != null) navController.popBackStack()
                else f.parentFragmentManager.popBackStack()
            }
            8 -> (target as HistoryMainFragment).navController?.navigate(ActionOnlyNavDirections(R.id.action_historyMainFragment_to_filterFragment))
            9 -> (target as HistoryItemContainerWidget).seeAllCLickListener?.invoke()
            10 -> {
                val f = target as ScanDocumentFragment
                val navController = f.navController
                if (navController != null) navController.popBackStack()
                else f.parentFragmentManager.popBackStack()
            }
            11 -> {
                val f = target as ScanDocumentResultFragment
                val navController = f.navController
                if (navController != null) navController.popBackStack()
                else f.parentFragmentManager.popBackStack()
            }
            12 -> (target as IdentificationRoleBottomDialog).dismiss()
            // Navigation happens only when livenessResult holds exactly true; false or null leaves
            // the click with no effect.
            13 -> if ((target as InitFacePhotoFragment).viewModel.livenessResult.value == true) {
                    // target is already smart-cast by the as-check above, so it can be used as
                    // InitFacePhotoFragment here without a second cast.
                    target.navController?.navigate(R.id.action_initFacePhotoFragment_to_nextFragment, null, null, null)
                }
            14 -> (target as InAppUpdate).appUpdateManager.completeUpdate()
            15 -> (target as OtpFragment).startTicker()
            16 -> {
                val d = target as ConfirmPaymentBottomDialog
                // The payment is validated with the current label and fields before the dialog is
                // dismissed.
                d.viewModel.validatePayment(d.selectedLabel, d.fields)
                d.dismiss()
            }
            17 -> {
                val w = target as MerchantMainButtonWidget
                val field = w.userField
                // When userField is null, or the callback is null, the click does nothing.
                if (field != null) w.callback?.onFieldClicked(field)
            }
            18 -> (target as MerchantSelectionFieldWidget).openSelection()
            19 -> (target as PinFragment).binding.pinEntry.append((v as Button).text)
            20 -> {
                val a = target as BaseActivity
                // popBackStackImmediate returns false when there is nothing to pop, so the
                // activity finishes instead of staying on an empty stack.
                if (!a.supportFragmentManager.popBackStackImmediate()) a.finish()
            }
            21 -> {
                val f = target as BaseWebViewFragment
                val navController = f.navController
                if (navController != null) navController.popBackStack()
                else f.parentFragmentManager.popBackStack()
            }
            22 -> (target as BottomSheetRootLinearLayout).closeClickListener?.invoke()
            23 -> (target as PdfViewerFragment).onBackPressedOverrideCallback()
            24 -> {
                val f = target as ReferralWebViewFragment
                val navController = f.navController
                if (navController != null) navController.popBackStack()
                else f.parentFragmentManager.popBackStack()
            }
            25 -> InviterHeaderViewHolder.onCopyClick(target as HeaderDisplayItem, v)
            26 -> {
                val d = target as ConfirmBottomDialog
                // Only an explicit true takes the transfer path; false or null falls through to
                // createPayment.
                if (d.newWay == true) {
                    // The final argument is always passed as false on this path.
                    d.visaTransferViewModel.createTransfer(d.transactionId, d.cardUid, d.amount, d.comment, false)
                } else {
                    d.transfersViewModel.createPayment(d.account, d.amount, d.comment, d.phoneNumber)
                }
                d.dismiss()
            }
            27 -> {
                val d = target as CashOutConfirmBottomDialog
                // Uses the INTERNAL transfer type title; code 28 is identical except that it uses
                // INTERNATIONAL.
                d.viewModel.createTransfer(d.cardNumber, TransferTypes.INTERNAL.title, d.amount)
                d.dismiss()
            }
            else -> {
                // Catches every code not listed above, including negative values and values above
                // 27, so any such action expects a CrossBorderConfirmDialog target.
                val d = target as CrossBorderConfirmDialog
                d.viewModel.createTransfer(d.cardNumber, TransferTypes.INTERNATIONAL.title, d.amount)
                d.dismiss()
            }
        }
    }
}
