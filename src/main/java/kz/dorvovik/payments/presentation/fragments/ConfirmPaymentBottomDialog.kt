/*
 * Shows a bottom-sheet summary of a payment, built from the UserFieldEntity list and merchant
 * title passed in the fragment arguments. setupDialog walks the fields once and routes each one by
 * sortOrder. The merchant and amount fields fill the message and button text, and the first
 * payment source fills the source card and selectedLabel. Confirming sends OnConfirmPayment to the
 * PaymentsViewModel shared with the host activity and then closes the sheet, so the view model
 * carries out the payment after this dialog is gone.
 */
package kz.dorvovik.payments.presentation.fragments

import android.app.Dialog
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.payments.R
import kz.dorvovik.payments.domain.entity.UserFieldEntity
import kz.dorvovik.payments.data.api.network.dto.response.merchant.FieldType
import kz.dorvovik.payments.presentation.databinding.BottomDialogConfirmPaymentBinding
import kz.dorvovik.payments.presentation.viewmodel.PaymentsEvents
import kz.dorvovik.payments.presentation.viewmodel.PaymentsViewModel
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.topup.domain.entity.CardEntity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class ConfirmPaymentBottomDialog : BaseBottomSheetDialogFragment() {

    companion object {
        private const val ARG_CONFIRM_PAYMENT_LIST = "ARG_CONFIRM_PAYMENT_LIST"
        private const val ARG_CONFIRM_PAYMENT_TITLE = "ARG_CONFIRM_PAYMENT_TITLE"
    }


    /**
     * The binding is inflated rather than bound to an existing view, because setupDialog installs
     * binding.root as the dialog content itself.
     */
    private val binding: BottomDialogConfirmPaymentBinding by viewBinding(CreateMethod.INFLATE)

    //viewModels
    val viewModel: PaymentsViewModel by sharedViewModel()

    /**
     * Read on first use in setupDialog. A missing argument bundle or list gives an empty list, so
     * the loop does nothing.
     */
    val fields by lazy {
        arguments?.getParcelableArrayList<UserFieldEntity>(ARG_CONFIRM_PAYMENT_LIST) ?: emptyList()
    }

    private val merchantTitle by lazy {
        arguments?.getString(ARG_CONFIRM_PAYMENT_TITLE) ?: ""
    }

    /**
     * Holds the card mask of the first payment source. It stays empty when no field has sortOrder
     * 4 or when the mask is null.
     */
    var selectedLabel: String = ""

    override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.setContentView(binding.root)
        binding.root.apply {
            setBottomSheetCallback(this)
        }

        fields.forEach {

            // Only sortOrder 0, 1 and 4 are handled, and other values are skipped. A NUMBER
            // merchant field and the amount field both write the same message and button text, so
            // whichever comes later in the list wins.
            when (it.sortOrder) {
                0 -> { // merchant field
                    when (it.field.valueType) {
                        FieldType.NUMBER -> {
                            showFormattedAmount(it.value.orEmpty())
                        }
                        FieldType.TEXT, FieldType.PHONE -> {
                            binding.transfersContainer.target.bindEntity(
                                entity = CardEntity(
                                    cardName = merchantTitle,
                                    cardNumber = it.value,
                                    cardIndex = R.drawable.ic_building,
                                    cardHolder = it.field.name
                                ),
                                iconIsCircle = false
                            )
                        }
                        else -> {
                            // Other value types are only logged, so the target card stays unbound
                            // for them.
                            Timber.e(it.field.type.toString())
                        }
                    }
                }
                1 -> { // amount
                    showFormattedAmount(it.value.orEmpty())
                }
                4 -> { // payment source
                    // Only the first source is shown. A null or empty list leaves the source card
                    // and selectedLabel untouched.
                    it.paymentSources?.firstOrNull()?.apply {
                        selectedLabel = cardMask ?: ""

                        with(binding.transfersContainer.source) {
                            bindEntity(
                                entity = CardEntity(
                                    cardName = label?.getText ?: "",
                                    cardNumber = availableAmount?.formatted,
                                    cardHolder = this@apply.currency,
                                    cardIndex = R.drawable.bg_card_background
                                ),
                                iconIsCircle = true
                            )
                        }
                    }
                }
            }

            binding.root.closeClickListener = { dismiss() }
            binding.confirmButton.setOnClickListener {
                // The event is sent before dismiss. The shared view model outlives this dialog, so
                // the payment can go on after the sheet closes.
                viewModel.execEvent(PaymentsEvents.OnConfirmPayment)
                dismiss()
            }
        }
    }

    fun showFormattedAmount(amount: String) {
        // The sum is formatted once with 2 fractional digits, and the same string goes into both
        // the message text and the pay button label.
        val displayAmount = SumUtils.formatSum(requireContext(), amount, 2)
        binding.messageText.text = getString(
            R.string.confirm_payment_title,
            displayAmount.toString()
        )
        binding.confirmButton.text =
            getString(R.string.payment_action_pay, displayAmount.toString())
    }

}
