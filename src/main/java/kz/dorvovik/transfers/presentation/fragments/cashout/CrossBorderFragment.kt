/*
 * Collects and checks an international card cash-out, then hands the transaction to the OTP step.
 * On top of the base cash-out fragment, it shows and validates a recipient name field. It passes
 * that name, with the card, amount and transfer title, into the navigation action built by
 * createCashOutDirections. It also links focus from the recipient field to the comment field. The
 * view model is shared with the host activity, so its state outlives this fragment.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import java.math.BigDecimal
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.TransferTypes
import kz.dorvovik.transfers.presentation.viewmodel.BaseCashOutViewModel
import kz.dorvovik.transfers.presentation.viewmodel.CrossBorderCashOutViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CrossBorderFragment : BaseCashOutFragment<CrossBorderCashOutViewModel>() {

    override val transferType = TransferTypes.INTERNATIONAL

    override val viewModel: CrossBorderCashOutViewModel by sharedViewModel()

    /**
     * The amount is passed as its BigDecimal string form and the transfer type as its title, since
     * the action carries only strings besides the Long id.
     */
    override fun createCashOutDirections(
        transactionId: Long,
        cardNumber: String,
        amount: BigDecimal
    ) = CrossBorderFragmentDirections.actionCrossBorderFragmentToCrossBorderOtpFragment(
        transactionId,
        cardNumber,
        amount.toString(),
        binding.recipientNameEt.getText(),
        transferType.title
    )

    override fun validateInputs(): Boolean {
        // Each check is stored before the final AND, so all three run and each can flag its own
        // field even when an earlier one fails.
        val cardNumberValid = validateCardNumber()
        // Recipient name: Latin letters, at least two words of two or more letters
        val recipientNameValid =
            binding.recipientNameEt.getText().toString().matches(
                "[a-zA-Z]{2,}[a-zA-Z\\s,.'\\-]*\\s[a-zA-Z\\s,.'\\-]*[a-zA-Z]{2,}\\.*".toRegex()
            ).also {
                // The error flag is set from the result every time, so a name that is now valid
                // also clears an old error.
                binding.recipientNameEt.setError(!it)
                if (!it) binding.recipientNameEt.setErrorText(R.string.fill_sender_name)
            }
        val amountValid = validateAmount()
        return cardNumberValid && recipientNameValid && amountValid
    }

    override fun setupFocusOrder() {
        super.setupFocusOrder()
        binding.recipientInput.getTextField().nextFocusDownId = R.id.comment_input
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recipientNameEt.isVisible = true
        binding.recipientNameEt.getTextField().inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        binding.recipientNameEt.getTextField().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // This only clears the error once the text becomes valid; an invalid name is flagged
            // only by validateInputs. The match covers the whole string, so "John Smith" passes,
            // while "John" (no space) and "J Smith" (first word of one letter) fail.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                val regex = "[a-zA-Z]{2,}[a-zA-Z\\s,.'\\-]*\\s[a-zA-Z\\s,.'\\-]*[a-zA-Z]{2,}\\.*"
                if (text.matches(regex.toRegex())) {
                    binding.recipientNameEt.setError(false)
                }
            }
        })
    }

    override fun setupToolbar() {
        super.setupToolbar()
        viewModel.setTitle(getString(R.string.transfers_on_international_card))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
