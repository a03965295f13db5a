/*
 * Shows a bottom sheet that confirms a cross-border cash-out. It reads the amount, balance and
 * card number from the fragment arguments and renders them into the layout. On confirmation it
 * hands the transfer to a view model taken from the host activity, then closes. All views are
 * built in setupDialog, so the lazy argument values are first read there.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout.dialogs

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
import kz.dorvovik.topup.presentation.widget.TransfersVector
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.TransferTypes
import kz.dorvovik.transfers.presentation.viewmodel.CrossBorderCashOutViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CrossBorderConfirmDialog : BaseBottomSheetDialogFragment() {

    /**
     * A missing argument, or one that is not a BigDecimal, falls back to zero. The dialog still
     * renders, and zero would be passed to createTransfer.
     */
    val amount by lazy {
        arguments?.getSerializable("ARG_CASH_OUT_AMOUNT_INT") as? BigDecimal
            ?: BigDecimal.ZERO
    }

    /**
     * A missing argument becomes an empty string, which is then shown as the source card number.
     */
    private val balance by lazy {
        arguments?.getString("ARG_CASH_OUT_BALANCE_INT").orEmpty()
    }
    val cardNumber by lazy {
        arguments?.getString("ARG_CASH_OUT_CARD_INT").orEmpty()
    }
    /**
     * Obtained from the host activity's scope, so the view model outlives this dialog after it is
     * dismissed.
     */
    val viewModel: CrossBorderCashOutViewModel by sharedViewModel()
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cross_border_confirm, null, false)
        // The formatted sum is built once and reused in both the withdraw title and the button
        // label, so the two always match.
        val spannableSum = SumUtils.buildSpannableSum(dialog.context, amount)
        dialog.setContentView(contentView)
        setBottomSheetCallback(contentView)
        contentView.findViewById<BottomSheetRootLinearLayout>(R.id.rootLayout).closeClickListener = {
            dismiss()
        }
        contentView.findViewById<MaterialTextView>(R.id.creditTitleTextView).text = getString(R.string.accrued_commission, "0")
        contentView.findViewById<MaterialTextView>(R.id.withdrawTitleTextView).text = getString(R.string.will_be_writed_off, spannableSum)
        contentView.findViewById<MaterialButton>(R.id.transferButton)?.apply {
            text = getString(R.string.transfer_x, spannableSum)
            // The transfer is requested before dismiss; the activity-scoped view model keeps it
            // after the sheet closes.
            setOnClickListener { viewModel.createTransfer(cardNumber, TransferTypes.INTERNATIONAL.title, amount); dismiss() }
        }
        contentView.findViewById<TransfersContainer>(R.id.transfersContainer).apply {
            // The source shows the balance string as its number with a circular icon. The target
            // shows the chosen card with a non-circular icon.
            source.bindEntity(CardEntity(cardName = getString(R.string.from_balance_simply), cardNumber = balance, cardIndex = R.drawable.ic_card_payme), iconIsCircle = true)
            target.bindEntity(CardEntity(cardName = getString(R.string.on_card), cardNumber = cardNumber, cardIndex = R.drawable.ic_card_20), iconIsCircle = false)
        }
    }

    companion object
}
