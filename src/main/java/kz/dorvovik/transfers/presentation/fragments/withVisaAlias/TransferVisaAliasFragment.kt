/*
 * Shows the amount-entry screen for a transfer to the recipient passed in navigation arguments,
 * checks the typed amount against limits and hands confirmation to a ConfirmBottomDialog. onCreate
 * asks the activity-scoped view model for the balance and card id, and observeViewModel reacts to
 * its states by filling the balance card, moving to the SMS or finish screen, or showing errors.
 * Confirming the dialog puts a value into the view model's initFlow, which the collector started
 * in onViewCreated takes once and turns into a createTransfer call. After navigating on a result,
 * the fragment sets viewState to null so the same state is not handled again when a new view
 * observes it.
 */
package kz.dorvovik.transfers.presentation.fragments.withVisaAlias

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import java.math.BigDecimal
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.common.impl.sharing.CreatePaymentConfirmationMode
import kz.dorvovik.presentation.extensions.formatPhoneNumber
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.isNotNullOrBlank
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.presentation.extensions.showToast
import kz.dorvovik.presentation.utils.AvatarDrawable
import kz.dorvovik.presentation.utils.AvatarUtils
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.topup.domain.entity.CardEntity
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.databinding.FragmentTransferBinding
import kz.dorvovik.transfers.presentation.fragments.ConfirmBottomDialog
import kz.dorvovik.transfers.presentation.viewmodel.VisaTransferViewModel
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.TransferViewState
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.VisaTransferViewState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class TransferVisaAliasFragment :
    BaseComposeNavigationFragment(R.layout.fragment_transfer) {

    /**
     * The view-binding delegate follows the view lifecycle, so the binding is only usable from
     * onViewCreated until the view is destroyed, which is why all UI work sits in view callbacks.
     */
    private val binding by viewBinding<FragmentTransferBinding>()
    /**
     * Scoped to the activity, so card uid, balance, limits and initFlow are shared with any other
     * fragment that asks the same activity for this view model.
     */
    override val viewModel by sharedViewModel<VisaTransferViewModel>(
        owner = { requireActivity() }
    )

    private val visaAliasTransferLazy by navArgs<TransferVisaAliasFragmentArgs>()
    /**
     * Read lazily on first use, after the navigation arguments are available, so the model is not
     * touched during construction.
     */
    private val visaAliasTransfer by lazy { visaAliasTransferLazy.modelTransfer }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.viewState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is TransferViewState.InitialDataLoaded -> {
                    // Initial data arrived, so the balance card can be shown and the loading
                    // indicator hidden.
                    binding.targetVector.show()
                    hideLoading()
                }

                is TransferViewState.InitialDataLoadFailed -> {
                    binding.targetVector.hide()
                    // Requests the balance again; the accountBalance observer below hides the
                    // loading indicator when it arrives.
                    viewModel.getAccountBalance()
                }

                is VisaTransferViewState.CreateTransferSuccessVisa -> {
                    hideLoading()
                    // The analytics event depends on whether the recipient is a Visa alias or a
                    // plain phone number.
                    if (visaAliasTransfer.isVisaAlias) {
                        sendAnalyticsEvent(R.string.analytics_event_visa_alias_transfer_name)
                    } else {
                        sendAnalyticsEvent(R.string.analytics_event_visa_alias_by_phone)
                    }
                    // The mode string is compared with the enum constant names; any other value
                    // only shows a generic error toast and does not navigate.
                    when (result.obj.mode) {
                        CreatePaymentConfirmationMode.OTP.name -> {
                            val recipientPhone = visaAliasTransfer.recipientPhoneNumber.formatPhoneNumber()
                            // Passed on as is, so it may still be null if the card id has not
                            // loaded.
                            val cardId = viewModel.cardUid.value
                            val idTransaction = visaAliasTransfer.transferID.toString()
                            // Taken from the comment field as it is now, when the success state
                            // arrives.
                            val description = binding.comment.getTextField().text.toString()
                            val action = TransferVisaAliasFragmentDirections.actionTransferVisaAliasFragmentToTransferVisaSmsFragment(
                                result.obj,
                                cardId,
                                recipientPhone,
                                idTransaction,
                                description
                            )
                            navController?.navigate(action)
                        }
                        CreatePaymentConfirmationMode.NONE.name -> {
                            val recipientPhone = visaAliasTransfer.recipientPhoneNumber.formatPhoneNumber()
                            val navAction = TransferVisaAliasFragmentDirections.actionTransferVisaAliasFragmentToTransferFinishFragment(
                                isSuccessful = true,
                                amount = result.obj.amountFormatted,
                                recipient = recipientPhone
                            )
                            navController?.navigate(navAction)
                        }
                        else -> showToast(getString(R.string.error))
                    }
                    // Cleared so the success is not handled a second time, for example after
                    // coming back to this screen.
                    viewModel.viewState.value = null
                }
                is VisaTransferViewState.VisaAliasTooManyRequest -> {
                    hideLoading()
                    // Too many requests keeps the user on this screen with the server message, so
                    // they can try again.
                    showMessage(result.message)
                }
                is VisaTransferViewState.VisaAliasCreateTransferFail -> {
                    hideLoading()
                    // A failed transfer still goes to the finish screen, with no amount or
                    // recipient to show.
                    val navAction = TransferVisaAliasFragmentDirections.actionTransferVisaAliasFragmentToTransferFinishFragment(
                        isSuccessful = false,
                        amount = null,
                        recipient = null
                    )
                    navController?.navigate(navAction)
                    viewModel.viewState.value = null
                }
                else -> observeBaseViewState(result)
            }
        }

        viewModel.accountBalance.observe(viewLifecycleOwner) {
            hideLoading()
            // Each new balance rebinds the card with the formatted total and the Visa image as a
            // round icon.
            binding.targetVector.bindEntity(
                CardEntity(
                    cardName = getString(R.string.common_balance),
                    cardNumber = it.total.getFormattedValue,
                    cardIndex = R.drawable.img_top_up_visa
                ),
                iconIsCircle = true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before any view exists; the results are read later through LiveData observed in
        // observeViewModel, which passes the latest value to a new observer.
        viewModel.getAccountBalance()
        viewModel.getCardUid()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarContainer(binding.composeView)
        // Back goes through the navigation controller when there is one, otherwise through the
        // fragment manager.
        initToolbar(getString(R.string.transfers_contacts), {
            if (navController != null) {
                navController?.popBackStack()
            } else {
                parentFragmentManager.popBackStack()
            }
        })
        // the form confirmed in ConfirmBottomDialog creates the transfer on the way opened
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.initFlow.filterNotNull().collect {
                // Cleared before calling createTransfer, so a collector started for a later view
                // gets null, which filterNotNull drops, and the transfer is not created twice.
                viewModel.initFlow.value = null
                viewModel.createTransfer(it.transactionId, it.cardUid, it.amount, it.comment, false)
            }
        }

        binding.apply {
            // init menu item
            val visaAliasRecipientName = visaAliasTransfer.recipientName ?: "Acme"
            menuItem.setItemTitle(visaAliasRecipientName)
            // Phone-number recipients get an initials avatar plus the comment field and chips;
            // Visa-alias recipients get a bank icon and a bank description instead.
            if (!visaAliasTransfer.isVisaAlias) {
                val firstLastPair = AvatarUtils.splitName(visaAliasRecipientName.orEmpty())
                val builder = AvatarDrawable.Builder().apply {
                    // The 14 units are scaled by the system display density, so on a density of
                    // 3.0 the text is 42 pixels.
                    textSize = 14.0F * Resources.getSystem().displayMetrics.density
                    textStyle = Typeface.BOLD
                    firstName = firstLastPair.first.orEmpty()
                    lastName = firstLastPair.second.orEmpty()
                    textColor = Color.GRAY
                    startColor = ContextCompat.getColor(requireContext(), R.color.materialColorPrimary50)
                    endColor = ContextCompat.getColor(requireContext(), R.color.materialColorPrimary50)
                }
                val avatarDrawable = AvatarDrawable(builder)
                menuItem.setItemIconDrawable(avatarDrawable)
                // init comment field
                initFirstEditText(binding = this)

                // init comment chips
                initStickerKeyboard(binding = this)
            } else {
                // True when an icon URL is present; when it is blank the app logo replaces the URL
                // image.
                val divider = visaAliasTransfer.urlIcon.isNotNullOrBlank()
                menuItem.setItemIconDrawable(visaAliasTransfer.urlIcon)
                if (!divider) {
                    menuItem.setItemIconDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_app_logo))
                }
                val bankName = visaAliasTransfer.bankName ?: getString(R.string.other_bank)
                menuItem.setItemDescription(getString(R.string.s_bank_transfer, bankName))
            }
            val formattedPhone = visaAliasTransfer.recipientPhoneNumber.formatPhoneNumber()
            secondEditText.getTextField().setText(formattedPhone)
            // Title and button start at zero until the user types an amount.
            title.text = getString(R.string.transfer_balance_title, "0")
            submitButton.text = getString(R.string.accept, "0")
            sumEditText.getTextField().addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Every edit re-reads the parsed amount and writes it, formatted, into the
                    // button label.
                    override fun afterTextChanged(s: Editable?) {
                        val amount = binding.sumEditText.getAmount()
                        val formattedAmount = SumUtils.formatDecimal(amount)
                        binding.submitButton.text = getString(R.string.accept, formattedAmount)
                    }

                }
            )

            //init button
            submitButton.setSafeOnClickListener {
                // The limits flow may not have loaded yet, in which case only the transfer's own
                // min and max apply.
                val limits = viewModel.limits.value
                // The transfer's own min and max take precedence over the view model limits.
                val minLimitAmount: Number? = visaAliasTransfer.minAmount?.toDouble() ?: limits?.minAmount
                val maxLimitAmount: Number? = visaAliasTransfer.maxAmount?.toDouble() ?: limits?.maxAmount
                sumEditText.run {
                    // The limits message is set before the check, but it only appears when
                    // setError below gets true.
                    val amount = getString(R.string.error_invalid_sum_limits, minLimitAmount?.toString(), maxLimitAmount?.toString())
                    setErrorText(amount)
                    val sum: BigDecimal = this.getAmount()

                    // Both bounds are inclusive; a missing min is taken as zero and a missing max
                    // leaves no upper bound.
                    val isValidLimit = sum >= (minLimitAmount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO) &&
                            (maxLimitAmount?.let { sum <= BigDecimal(it.toString()) } ?: true)

                    setError(!isValidLimit)

                    if (isValidLimit) {
                        // If the card id has not loaded yet, a valid amount does nothing and gives
                        // no message.
                        val cardId: String? = viewModel.cardUid.value
                        cardId?.let {
                            val transferId = visaAliasTransfer.transferID
                            val description = binding.comment.getTextField().text.toString()
                            // The dialog shows zero when no balance has arrived yet.
                            val balanceBottomDialog: String = viewModel.accountBalance.value?.total?.getFormattedValue ?: "0"

                            val dialog = ConfirmBottomDialog()
                            dialog.arguments = Bundle().apply {
                                putString(dialog.argBalanceKey, balanceBottomDialog)
                                putString(dialog.argPhoneNumberKey, formattedPhone)
                                putString(dialog.argNameKey, visaAliasRecipientName)
                                putString(dialog.argTransactionIdKey, transferId.toString())
                                // The amount goes in as a serializable BigDecimal, so its exact
                                // decimal value reaches the dialog unchanged.
                                putSerializable(dialog.argAmountKey, sum)
                                putString(dialog.argCardUidKey, it)
                                putString(dialog.argCommentKey, description)
                                putBoolean(dialog.argNewWayKey, true)
                            }
                            // Shown through the child fragment manager, so the dialog lives inside
                            // this fragment.
                            dialog.show(childFragmentManager, ConfirmBottomDialog::class.java.simpleName)
                        }
                    }
                }
            }
        }
    }

    private fun initFirstEditText(binding: FragmentTransferBinding) {
        // The minimum length comes from resources, and the same number is put into the error
        // message.
        val minLength: Int = requireContext().resources.getInteger(R.integer.min_comments_length)
        val internalErrorMessage: String = requireContext().resources.getString(R.string.comment_short, requireContext().resources.getInteger(R.integer.min_comments_length))
        binding.comment.apply {
            setVisibility(View.VISIBLE)
            getTextField().doAfterTextChanged { text ->
                // error text while the comment is shorter than required
                if ((text?.length ?: 0) < minLength) {
                    binding.comment.setErrorText(internalErrorMessage)
                }
                // The error flag is set again on every change; with a minimum of 3, "ab" shows the
                // error and "abc" clears it.
                binding.comment.setError((text?.length ?: 0) < minLength)
            }
        }
    }

    /**
     * Makes the chip row visible and links each chip to the comment field.
     */
    private fun initStickerKeyboard(binding: FragmentTransferBinding) {
        binding.chipGroup.run {
            this.setVisibility(View.VISIBLE)
            // Only the children present at this moment get listeners, and each one is cast to Chip
            // when tapped.
            children.forEach { view ->
                // a tapped chip puts its text into the comment field
                view.setOnClickListener { clicked ->
                    binding.comment.getTextField().setText((clicked as Chip).text)
                }
            }
        }
    }
}
