/*
 * Shows a form for sending money to a contact whose account, name and phone arrive as navigation
 * arguments. The screen shows the contact's avatar, their formatted phone, a balance card and an
 * amount field whose value is echoed in the pay button. Pressing pay checks the amount against the
 * view model's limits. If it fits, ConfirmBottomDialog opens, and the confirmed form later comes
 * back through initFlow, which this fragment turns into a createPayment call. Resulting view
 * states hide loading, show an error toast, or navigate to the SMS step or the finish screen,
 * while the view model is shared with other fragments via sharedViewModel.
 */
package kz.dorvovik.transfers.presentation.fragments

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import java.math.BigDecimal
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.presentation.extensions.formatPhoneNumber
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.showToast
import kz.dorvovik.presentation.utils.AvatarDrawable
import kz.dorvovik.presentation.utils.AvatarUtils
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.presentation.utils.SumUtils.formatSum
import kz.dorvovik.topup.domain.entity.CardEntity
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.databinding.FragmentTransferBinding
import kz.dorvovik.transfers.presentation.viewmodel.TransfersViewModel
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.TransferViewState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TransferFragment :
    BaseComposeNavigationFragment(R.layout.fragment_transfer) {
    private val binding by viewBinding<FragmentTransferBinding>()
    override val viewModel: TransfersViewModel by sharedViewModel()
    private val navArgs: TransferFragmentArgs by navArgs()
    /**
     * Read lazily, so the navigation arguments are parsed only on first use, once the fragment has
     * its arguments.
     */
    private val account by lazy { navArgs.account }
    private val name by lazy { navArgs.name }
    private val phone by lazy { navArgs.phone }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarContainer(binding.composeView)
        initToolbar(getString(R.string.transfers_contacts), {
            // Pops through navController when one is set, otherwise falls back to the fragment
            // manager's back stack.
            if (navController != null) {
                navController?.popBackStack()
            } else {
                parentFragmentManager.popBackStack()
            }
        })

        // Starts loading accounts and limits; the limits later feed the range shown in the error
        // text and the isSumInLimits check.
        viewModel.getAccountsAndLimits()
        // the form confirmed in ConfirmBottomDialog creates the transfer
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.initFlow.filterNotNull().collect {
                // Clearing the value right after reading it keeps the same form from creating a
                // second payment when collection restarts, for example after the view is recreated
                // and the flow replays its current value.
                viewModel.initFlow.value = null
                viewModel.createPayment(it.account, it.amount, it.comment, it.phoneNumber)
            }
        }

        binding.menuItem.setItemTitle(name)

        val avatarBuilder = AvatarDrawable.Builder().apply {
            val splitName = AvatarUtils.splitName(name)
            // 16 is scaled by screen density to get pixels, so a density-2 screen gives 32.
            textSize = 16 * Resources.getSystem().displayMetrics.density
            textStyle = Typeface.BOLD
            firstName = splitName.first
            // A name without a second part leaves the last name empty.
            lastName = splitName.second ?: ""
            textColor = Color.GRAY
            endColor = ContextCompat.getColor(requireContext(), R.color.main)
            startColor = ContextCompat.getColor(requireContext(), R.color.main)
        }

        binding.menuItem.setItemIconDrawable(AvatarDrawable(avatarBuilder))

        binding.secondEditText.getTextField().setText(phone.formatPhoneNumber())

        // Both the hint and the button start at zero until an amount is typed.
        binding.titleText.text = getString(R.string.topup_text_sum_to_valid_request, "0")
        val pay = getString(R.string.topup_button_sum_to_pay, "0")
        binding.submitButton.text = pay

        with(binding.sumEditText) {
            getTextField().maxLines = 1

            getTextField().doAfterTextChanged {
                // Reformats the parsed amount after each edit, so the button label follows the
                // current sum.
                val formatDecimal = SumUtils.formatDecimal(binding.sumEditText.getAmount())
                binding.submitButton.text =
                    getString(R.string.topup_button_sum_to_pay, formatDecimal)
            }

            binding.submitButton.setSafeOnClickListener {
                // The error text is rebuilt on every press so it shows the latest limits; limits
                // not yet loaded show as zero.
                setErrorText(
                    getString(
                        R.string.topup_text_sum_to_valid,
                        SumUtils.formatDecimal(viewModel.limits.value?.minAmount ?: BigDecimal.ZERO),
                        SumUtils.formatDecimal(viewModel.limits.value?.maxAmount ?: BigDecimal.ZERO)
                    )
                )
                val amount = getAmount()
                // The error flag is the inverse of the limit check, so an out-of-range amount
                // marks the field and the dialog does not open.
                setError(!viewModel.isSumInLimits(amount))
                if (viewModel.isSumInLimits(amount)) {
                    // The dialog also gets the current total balance text, or "0" if the balance
                    // has not loaded yet.
                    ConfirmBottomDialog.newInstance(
                        account,
                        amount,
                        viewModel.balance.value?.total?.getFormattedValue ?: "0",
                        phone,
                        name,
                    ).show(childFragmentManager, "ConfirmBottomDialog")
                }
            }
        }
    }

    override fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            when {
                // These states only end loading; the balance itself is drawn by the balance
                // observer below.
                it is TransferViewState.BalanceLoaded || it == TransferViewState.InitialDataLoaded -> {
                    hideLoading()
                }

                it is TransferViewState.InitialDataLoadFailed -> {
                    hideLoading()
                    showToast(getString(R.string.error))
                }

                it is TransferViewState.CreateTransferSuccess -> {
                    sendAnalyticsEvent(R.string.analytics_made_transfer_to_wallet)
                    hideLoading()

                    // Transaction id and amount are converted to Long for the SMS step, together
                    // with the phone number and the account from the arguments.
                    navController?.navigate(
                        TransferFragmentDirections.actionTransferFragmentToTransferSmsFragment(
                            it.response.transactionId.toLong(),
                            it.amount.toLong(),
                            it.phoneNumber,
                            account,
                        )
                    )
                }

                it is TransferViewState.ConfirmPaymentFail -> {
                    hideLoading()
                    // A failed confirmation leaves the form for the finish screen instead of
                    // staying here.
                    navController?.navigate(
                        TransferFragmentDirections.actionTransferFragmentToTransferFinishFragment()
                    )
                }

                else -> observeBaseViewState(it)
            }
        }

        // Each balance update redraws the balance card with the total passed through formatSum.
        viewModel.balance.observe(viewLifecycleOwner) { balanceInfo ->
            val formattedValue = balanceInfo.total.getFormattedValue
            binding.transfersVector.bindEntity(
                CardEntity(
                    cardName = getString(R.string.common_balance),
                    cardNumber = formatSum(
                        requireContext(),
                        formattedValue,
                        2
                    ).toString(),
                    cardIndex = R.drawable.drawable_vector_bonus_mega,
                ), true
            )
        }
    }
}
