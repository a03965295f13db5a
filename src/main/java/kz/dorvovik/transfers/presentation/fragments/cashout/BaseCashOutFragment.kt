/*
 * The fragment collects a destination card number and an amount for a cash-out, checks both
 * through the view model, and opens a confirmation dialog picked by transfer type. onViewCreated
 * sets up the screen in a fixed order: toolbar, card field, the subclass focus hook, then the
 * amount field, balance view and confirm button. observeViewModel fills in the balance and reacts
 * to state changes; on a created request it navigates with directions built by the subclass.
 * Subclasses supply the view model, transfer type and directions, and may extend setup and
 * validation through the open methods.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.NavDirections
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import java.math.BigDecimal
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeCardScanFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.utils.CreditCardUtils
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.topup.domain.entity.CardEntity
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.TransferTypes
import kz.dorvovik.transfers.presentation.databinding.FragmentCashoutMainBinding
import kz.dorvovik.transfers.presentation.fragments.cashout.dialogs.CashOutConfirmBottomDialog
import kz.dorvovik.transfers.presentation.fragments.cashout.dialogs.CrossBorderConfirmDialog
import kz.dorvovik.transfers.presentation.viewmodel.BaseCashOutViewModel
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.CashOutViewState
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.TransferViewState
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

abstract class BaseCashOutFragment<VM : BaseCashOutViewModel> : BaseComposeCardScanFragment(R.layout.fragment_cashout_main) {

    /**
     * Inflated by the delegate; onCreateView returns this binding's root instead of inflating the
     * layout itself.
     */
    protected val binding: FragmentCashoutMainBinding by viewBinding(CreateMethod.INFLATE)

    abstract override val viewModel: VM

    abstract val transferType: TransferTypes

    /**
     * Called only from the CashOutRequestCreated branch of observeViewModel; the result is passed
     * straight to navController.navigate.
     */
    abstract fun createCashOutDirections(requestId: Long, cardNumber: String, amount: BigDecimal): NavDirections

    /**
     * Hands the base class the callback below, which writes a scanned number into the card field.
     */
    override fun createResultHandler(): ((String) -> Unit)? = cardScanCallback

    /**
     * This is read only when a scan result arrives, after construction, so declaring it below
     * createResultHandler is fine. The text passes through the mask watcher and the change listener
     * like typed input.
     */
    private val cardScanCallback: (String) -> Unit = { cardNumber ->
        binding.cashOutCardNumberInput.getTextField().setText(cardNumber)
    }

    protected open fun setupToolbar() {
        setToolbarContainer(binding.composeView)
        // The back action pops the navigation stack and falls back to the fragment manager's stack
        // when navController is null.
        initToolbar(
            title = getString(R.string.transfers_on_card),
            action = {
                navController?.popBackStack() ?: parentFragmentManager.popBackStack()
            })
    }

    /**
     * The card field's next-down target is set in setupCardNumberField; subclasses add their own
     * fields here.
     */
    protected open fun setupFocusOrder() {}

    protected open fun setupCardNumberField() {
        val input = binding.cashOutCardNumberInput

        input.getTextField().apply {
            setRawInputType(InputType.TYPE_CLASS_PHONE)
            isSingleLine = true
            nextFocusDownId = R.id.cashout_input_amount
        }

        // A terminated mask built from the card slots, so typing stops once the last slot is
        // filled.
        val formatter = MaskFormatWatcher(MaskImpl.createTerminated(CreditCardUtils.cardNumberSlots))
        formatter.installOn(input.getTextField())

        // The field's current text is passed in but ignored; a click only starts the scanner.
        val onScanClick: (String) -> Unit = {
            startCardScan()
        }

        // End icon of the card number field starts the card scanner
        input.getEndIcon().apply {
            visibility = View.VISIBLE
            loadIconFromResource(R.drawable.ic_card_scan, false)
            contentDescription = getString(R.string.scan_card)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            setOnClickListener { onScanClick(input.getText()) }
        }

        // Only clears the error once the number becomes valid and never sets one; errors appear
        // only when validateCardNumber runs on confirm.
        input.getTextField().doAfterTextChanged {
            if (viewModel.isValidCardNumber(it.toString())) {
                input.setError(false)
            }
        }
    }

    /**
     * Final, so every subclass gets the same state handling; new states must be added here or to
     * observeBaseViewState.
     */
    final override fun observeViewModel() {
        viewModel.balanceLiveData.observe(viewLifecycleOwner) {
            binding.balanceView.bindEntity(
                CardEntity(
                    cardName = getString(R.string.common_balance),
                    cardNumber = SumUtils.formatSum(requireContext(), it?.total?.getFormattedValue, 2).toString()
                ), false
            )
            binding.balanceView.setIcon()
            hideLoading()
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is CashOutViewState.OnBackPressed -> {
                    navController?.popBackStack() ?: parentFragmentManager.popBackStack()
                    // Resetting to Empty stops the pop from running again when a new observer
                    // receives the last LiveData value, for example after the view is recreated.
                    viewModel.stateLiveData.value = BaseViewState.Empty
                }

                is CashOutViewState.InitialDataLoaded -> {
                    hideLoading()
                }

                is CashOutViewState.CashOutRequestCreated -> {
                    hideLoading()
                    navController?.navigate(createCashOutDirections(it.requestId, it.cardNumber, it.amount))
                    // Reset for the same reason as above, so returning to this screen does not
                    // navigate a second time.
                    viewModel.stateLiveData.value = BaseViewState.Empty
                }

                TransferViewState.ResendOTP -> {
                    hideLoading()
                }

                else -> {
                    // Any state not matched above, including Empty, goes to the base class
                    // handler.
                    observeBaseViewState(it)
                }
            }
        }
    }

    protected open fun validateInputs(): Boolean {
        // Both checks run before they are combined, so one tap marks both fields; writing them
        // inline with && would skip the amount check whenever the card is invalid.
        val isCardValid = validateCardNumber()
        val isAmountValid = validateAmount()

        return isCardValid && isAmountValid
    }

    protected fun validateCardNumber(): Boolean {
        val cardNumber = binding.cashOutCardNumberInput.getText()

        // On success this does not clear an existing error; the text listener in
        // setupCardNumberField does that.
        val isValid = viewModel.isValidCardNumber(cardNumber)
        if (!isValid) {
            binding.cashOutCardNumberInput.setErrorText(getString(R.string.error_transfer_valid_card_number))
        }
        return isValid
    }

    protected fun validateAmount(): Boolean {
        val amountInput = binding.cashoutInputAmount
        val amount = amountInput.getAmount()
        // Limits are read only for the message text; the check itself is done by the view model.
        val limits = viewModel.limitsLiveData.value

        val isAmountWithinLimits = viewModel.isAmountWithinLimits(amount)
        amountInput.setError(!isAmountWithinLimits)
        if (!isAmountWithinLimits) {
            // With limits not yet loaded, both bounds show as formatted zero because formatAmount
            // maps null to BigDecimal.ZERO.
            amountInput.setErrorText(
                getString(
                    R.string.transfers_error_cash_out_amount_not_correct,
                    formatAmount(limits?.minAmount),
                    formatAmount(limits?.maxAmount)
                )
            )
        }

        return isAmountWithinLimits
    }

    private fun formatAmount(amount: BigDecimal?): String {
        // Zero fraction digits, so a limit of 500.75 is shown without decimals.
        return SumUtils.formatDecimal(amount ?: BigDecimal.ZERO, 0)
    }

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View = binding.root

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setupToolbar()

        setupCardNumberField()

        setupFocusOrder()

        val amountInput = binding.cashoutInputAmount
        amountInput.getTextField().apply {
            setRawInputType(InputType.TYPE_CLASS_PHONE)
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        // Same pattern as the card field: typing clears the error once the amount is back in range
        // but never raises one.
        amountInput.getTextField().doAfterTextChanged {
            val amountFromLiveData = amountInput.getAmount()
            val withinLimits = viewModel.isAmountWithinLimits(amountFromLiveData)
            if (withinLimits) {
                amountInput.setError(false)
            }
        }
        // The hint is always built with the literal "0" as its argument.
        binding.amountHint.text = getString(R.string.transfers_deposit_amount_hint, "0")

        // Placeholder shown until balanceLiveData emits; the observer then rebinds the view with
        // the formatted total.
        binding.balanceView.bindEntity(CardEntity(cardName = getString(R.string.from_balance_simply), cardIndex = null), false)
        binding.balanceView.setIcon()

        binding.confirmButton.setSafeOnClickListener {
            if (validateInputs()) {
                val cardNumber = binding.cashOutCardNumberInput.getText()
                val amount = binding.cashoutInputAmount.getAmount()
                // Empty string when the balance has not loaded or has no total.
                val balance = viewModel.balanceLiveData.value?.total?.getFormattedValue ?: ""

                // INTERNAL and CARD_CASH_OUT share one dialog, INTERNATIONAL uses another with
                // keys ending in _INT, and any other type makes the button do nothing after
                // validation.
                when (transferType) {
                    TransferTypes.INTERNAL, TransferTypes.CARD_CASH_OUT -> {
                        // Shown on childFragmentManager with the class name as tag, so the dialog
                        // is tied to this fragment.
                        CashOutConfirmBottomDialog().apply {
                            arguments =
                                bundleOf(
                                    Pair("ARG_CASH_OUT_AMOUNT", amount),
                                    Pair("ARG_CASH_OUT_BALANCE", balance),
                                    Pair("ARG_CASH_OUT_CARD", cardNumber),
                                )
                        }.show(childFragmentManager, CashOutConfirmBottomDialog::class.java.name)
                    }
                    TransferTypes.INTERNATIONAL -> {
                        CrossBorderConfirmDialog().apply {
                            arguments =
                                bundleOf(
                                    Pair("ARG_CASH_OUT_AMOUNT_INT", amount),
                                    Pair("ARG_CASH_OUT_BALANCE_INT", balance),
                                    Pair("ARG_CASH_OUT_CARD_INT", cardNumber),
                                )
                        }.show(childFragmentManager, CrossBorderConfirmDialog::class.java.name)
                    }
                    else -> {}
                }
            }
        }
    }
}
