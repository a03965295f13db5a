/*
 * Shows a bottom sheet that asks the user to confirm a transfer, then hands the transfer details
 * to a view model shared with the host activity. newInstance packs the account, amount, balance,
 * phone and name into the fragment arguments, and lazy properties read them back with empty or
 * zero defaults. setupDialog inflates the layout, puts the formatted amount into the title and the
 * confirm button, and shows the balance as the source and the recipient as the target. On confirm,
 * it builds a TransferInitFormContainer, writes it to initFlow on one of two view models, and
 * dismisses the sheet.
 */
package kz.dorvovik.transfers.presentation.fragments

import android.app.Dialog
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import java.math.BigDecimal
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout
import kz.dorvovik.topup.domain.entity.CardEntity
import kz.dorvovik.topup.presentation.widget.TransfersContainer
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.viewmodel.TransfersViewModel
import kz.dorvovik.transfers.presentation.viewmodel.VisaTransferViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConfirmBottomDialog : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            account: String,
            amount: BigDecimal,
            balance: String,
            phoneNumber: String?,
            name: String
        ) = ConfirmBottomDialog().apply {
            // Only five keys are written here, so transactionId, cardUid and comment read null,
            // and newWay reads false, unless arguments are supplied some other way.
            arguments = bundleOf(
                argAccountKey to account,
                argAmountKey to amount,
                argBalanceKey to balance,
                argPhoneNumberKey to phoneNumber,
                argNameKey to name
            )
        }
    }

    private val argAccountKey by lazy { "ACCOUNT" }
    val argAmountKey by lazy { "AMOUNT" }
    val argBalanceKey by lazy { "BALANCE" }
    val argPhoneNumberKey by lazy { "PHONE_NUMBER" }
    val argNameKey by lazy { "NAME" }
    val argTransactionIdKey by lazy { "TRANSACTION_ID" }
    val argCardUidKey by lazy { "CARD_UID" }
    val argCommentKey by lazy { "COMMENT" }
    val argNewWayKey by lazy { "NEW_WAY_VISA" }

    val transfersViewModel: TransfersViewModel by sharedViewModel()
    val visaTransferViewModel: VisaTransferViewModel by sharedViewModel()

    val account by lazy { arguments?.getString(argAccountKey) ?: "" }
    /**
     * An absent amount falls back to BigDecimal.ZERO, so the title and button show a zero sum
     * instead of failing.
     */
    val amount by lazy { arguments?.getSerializable(argAmountKey) as BigDecimal? ?: BigDecimal.ZERO }
    private val balance by lazy { arguments?.getString(argBalanceKey) ?: "" }
    /**
     * A null phoneNumber passed to newInstance is stored as null, and the elvis operator turns it
     * into an empty string here.
     */
    val phoneNumber by lazy { arguments?.getString(argPhoneNumberKey) ?: "" }
    private val name by lazy { arguments?.getString(argNameKey) ?: "" }

    val transactionId by lazy { arguments?.getString(argTransactionIdKey) }
    val cardUid by lazy { arguments?.getString(argCardUidKey) }
    val comment by lazy { arguments?.getString(argCommentKey) }
    /**
     * Bundle.getBoolean returns false for a missing key, so this is null only when there are no
     * arguments at all; callers compare it with == true to treat both cases as the non-Visa route.
     */
    val newWay by lazy { arguments?.getBoolean(argNewWayKey) }


    override fun setupDialog(dialog: Dialog, style: Int) {
        // The view is inflated with no parent; the local context declared below shadows the
        // fragment context only from that point on.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_bottom, null, false)

        val context = dialog.context
        // Only toString of the spannable is used below, so any span styling is dropped in the
        // title and button text.
        val spanned = SumUtils.buildSpannableSum(context, amount)

        dialog.setContentView(view)
        setBottomSheetCallback(view)

        view.findViewById<BottomSheetRootLinearLayout>(R.id.bottom_sheet_root_container).closeClickListener = {
            dismiss()
        }

        view.findViewById<MaterialTextView>(R.id.text_confirm_title)
            .text = getString(R.string.confirm_transfers_title, spanned.toString())
        view.findViewById<MaterialButton>(R.id.button_confirm)?.apply {
            text = getString(R.string.confirm_bottom_confirm_button, spanned.toString())
            setOnClickListener {
                // On the Visa route the confirm button does nothing, and the dialog stays open,
                // unless a transaction id was passed in the arguments.
                if (transactionId != null || newWay != true) {
                    if (newWay == true) {
                        // sharedViewModel scopes this view model to the activity, so whatever
                        // observes initFlow there receives the form after this sheet closes.
                        visaTransferViewModel.initFlow.value = TransferInitFormContainer(
                            account = account,
                            amount = amount,
                            balance = balance,
                            phoneNumber = phoneNumber,
                            name = name,
                            transactionId = transactionId,
                            cardUid = cardUid,
                            comment = comment
                        )
                    } else {
                        // This receives the same container as the Visa branch; only the target
                        // view model differs.
                        transfersViewModel.initFlow.value = TransferInitFormContainer(
                            account = account,
                            amount = amount,
                            balance = balance,
                            phoneNumber = phoneNumber,
                            name = name,
                            transactionId = transactionId,
                            cardUid = cardUid,
                            comment = comment
                        )
                    }
                    // The dialog is dismissed only after the form has been written.
                    dismiss()
                }
            }
        }

        // From
        view.findViewById<TransfersContainer>(R.id.container_merged_transfers).apply {
            // The source card shows the balance string in the card number slot, labelled with the
            // common balance title.
            source.bindEntity(
                CardEntity(
                    cardName = getString(R.string.common_balance),
                    cardNumber = balance,
                    cardIndex = R.drawable.ic_confirm_transfer_phone
                ),
                true
            )
            // The target card shows the recipient name and phone number, which may be empty.
            target.bindEntity(
                CardEntity(
                    cardName = name,
                    cardNumber = phoneNumber,
                    cardIndex = R.drawable.ic_confirm_transfer
                ),
                false
            )
        }

    }

}
