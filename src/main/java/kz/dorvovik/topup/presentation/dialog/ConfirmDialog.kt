/*
 * Bottom sheet that shows the topup amount, the chosen payment source and the wallet as the
 * target, and starts the payment when confirmed. It reads amount and selectedMethod from a
 * TopupViewModel that Koin's sharedViewModel shares with the hosting activity. Both values must
 * therefore be set before the sheet opens. Tapping pay calls viewModel.pay() and then dismisses
 * the sheet.
 */
package kz.dorvovik.topup.presentation.dialog

import android.app.Dialog
import android.view.LayoutInflater
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout
import kz.dorvovik.topup.domain.entity.CardEntity
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.viewmodel.SourcePaymentMethod
import kz.dorvovik.topup.presentation.viewmodel.TopupViewModel
import kz.dorvovik.topup.presentation.widget.TransfersContainer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class ConfirmDialog : BaseBottomSheetDialogFragment() {

    private val viewModel: TopupViewModel by sharedViewModel()

    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_confirm, null, false)
        dialog.setContentView(contentView)
        setBottomSheetCallback(contentView)
        contentView.findViewById<BottomSheetRootLinearLayout>(R.id.bsLayout).closeClickListener = { dismiss() }
        contentView.findViewById<MaterialTextView>(R.id.textTopupSumm).apply {
            // The text is built as the formatted topup string, a space, then the tenge string. For
            // example, an amount of 500 gives the format filled with "500" followed by " " and the
            // currency word.
            text = getString(R.string.topup_format_on, viewModel.amount.toString()) + " " + getString(R.string.tenge)
        }
        // The safe call means that if the layout has no pay button, nothing is set and payment
        // cannot be started from this sheet.
        contentView.findViewById<MaterialButton>(R.id.buttonPay)?.apply {
            text = getString(R.string.confirm_and_pay_format, viewModel.amount.toString()) + " " + getString(R.string.tenge)
            setSafeOnClickListener {
                viewModel.pay()
                dismiss()
            }
        }
        val container = contentView.findViewById<TransfersContainer>(R.id.transfersFrom)
        // selectedMethod.value is read only once, during setup, so later changes do not update the
        // sheet. For any method other than ManualCard or SavedCard, the source view is left
        // unbound.
        if (viewModel.selectedMethod.value is SourcePaymentMethod.ManualCard) {
            // Only the first field is used; an empty list throws.
            val entity = (viewModel.selectedMethod.value as SourcePaymentMethod.ManualCard).fields!!.first()
            // bankImg is passed as the cardHolder argument.
            container.source.bindEntity(CardEntity(cardName = entity.bankName, cardNumber = entity.cardNumber, cardHolder = entity.bankImg), true)
        } else if (viewModel.selectedMethod.value is SourcePaymentMethod.SavedCard) {
            val entity = viewModel.selectedMethod.value as SourcePaymentMethod.SavedCard
            // card!! throws if the saved card is null. A missing title or pan becomes an empty
            // string.
            container.source.bindEntity(CardEntity(cardName = entity.card!!.title ?: "", cardNumber = entity.card!!.pan ?: "", cardHolder = entity.card!!.image), true)
        }
        // The target is always the user's wallet shown with the phone icon, whatever the source
        // is.
        container.target.bindEntity(CardEntity(cardName = getString(R.string.my_wallet_simply), cardIndex = R.drawable.ic_phone_pink), true)
    }


}
