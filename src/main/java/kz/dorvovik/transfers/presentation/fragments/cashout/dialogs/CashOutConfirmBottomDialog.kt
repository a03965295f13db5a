/*
 * Shows a bottom sheet that confirms a cash-out from the balance to a card and then starts it. The
 * amount, balance text and card number are read lazily from fragment arguments under the ARG_
 * keys. When an entry is missing, they fall back to zero or an empty string. setupDialog inflates
 * the layout, fills the title, fee and confirm button with the formatted sum, and binds the source
 * and target cards. On confirm, it asks the activity-shared view model to create a card cash-out
 * and then dismisses the sheet.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import java.math.BigDecimal
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout
import kz.dorvovik.topup.domain.entity.CardEntity
import kz.dorvovik.topup.presentation.widget.TransfersContainer
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.TransferTypes
import kz.dorvovik.transfers.presentation.viewmodel.CashOutOnCardViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CashOutConfirmBottomDialog : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * This is shown as the fee, so the sheet always reports a fee of 0.
         */
        private const val DEFAULT_VALUE = 0
        const val ARG_CASH_OUT_AMOUNT = "ARG_CASH_OUT_AMOUNT"
        const val ARG_CASH_OUT_BALANCE = "ARG_CASH_OUT_BALANCE"
        const val ARG_CASH_OUT_CARD = "ARG_CASH_OUT_CARD"
    }

    val viewModel: CashOutOnCardViewModel by sharedViewModel()

    /**
     * The value is read once, on first access, so it must be used after arguments are set; a
     * missing entry gives BigDecimal.ZERO.
     */
    val amount: BigDecimal by lazy {
        val bigDecimal = arguments?.getSerializable(ARG_CASH_OUT_AMOUNT)
        (bigDecimal ?: BigDecimal.ZERO) as BigDecimal
    }

    private val balance: String by lazy {
        val balance = arguments?.getString(ARG_CASH_OUT_BALANCE)
        (balance ?: "") as String
    }

    val cardNumber: String by lazy {
        val cardNumber = arguments?.getString(ARG_CASH_OUT_CARD)
        (cardNumber ?: "") as String
    }

    @SuppressLint("InflateParams")
    override fun setupDialog(dialog: Dialog, style: Int) {
        // The view is inflated without a parent because the dialog takes it as its content view.
        val root = LayoutInflater.from(context).inflate(
            R.layout.layout_bottom_sheet_cashout_confirm, null, false
        )
        dialog.setContentView(root)
        setBottomSheetCallback(root)

        root.findViewById<BottomSheetRootLinearLayout>(R.id.root).closeClickListener = {
            this.dismiss()
        }

        // One spannable built from the amount feeds both the title and the button text, so both
        // show the same formatting.
        val sum = SumUtils.buildSpannableSum(dialog.context, amount)

        root.findViewById<MaterialTextView>(R.id.fee).text = getString(
            R.string.transfers_fee,
            DEFAULT_VALUE.toString()
        )

        root.findViewById<MaterialTextView>(R.id.title).text = getString(R.string.sum_of_cashout, sum)

        // The safe call skips this block when the layout has no confirm button; confirming creates
        // the cash-out and dismisses the sheet.
        root.findViewById<MaterialButton>(R.id.action_confirm)?.run {
            text = getString(R.string.confirm_transfers, sum)
            setOnClickListener { viewModel.createTransfer(cardNumber, TransferTypes.CARD_CASH_OUT.title, amount); dismiss() }
        }

        // The balance text goes into the source card's cardNumber slot, and the destination card
        // number goes into the target card.
        root.findViewById<TransfersContainer>(R.id.transfers_container).run {
            source.bindEntity(
                CardEntity(
                    cardName = getString(R.string.from_balance_simply),
                    cardNumber = balance,
                    cardIndex = R.drawable.background_virtual
                ),
                true
            )
            target.bindEntity(
                CardEntity(
                    cardName = getString(R.string.on_card),
                    cardNumber = cardNumber,
                    cardIndex = R.drawable.background_ordinary,
                ),
                false
            )
        }
    }
}
