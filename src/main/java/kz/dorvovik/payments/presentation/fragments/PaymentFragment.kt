/*
 * Shows a merchant's payment form as a list of field widgets and drives it through a view model
 * shared with the host activity. On view creation it requests the merchant by the id in its
 * arguments. The resulting state fills the adapter, and later states clear loading, mark invalid
 * fields, or navigate to the OTP or result screens. The adapter calls back into the fragment: a
 * field with sort order 1 triggers a commission recalculation, and order 2 opens a selection
 * sheet. A click on order 5 validates the visible widgets before the confirmation dialog opens.
 */
package kz.dorvovik.payments.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.children
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.payments.domain.entity.UserFieldEntity
import kz.dorvovik.payments.presentation.R
import kz.dorvovik.payments.presentation.adapters.FieldsAdapter
import kz.dorvovik.payments.presentation.adapters.FieldsCallback
import kz.dorvovik.payments.presentation.databinding.FragmentPaymentBinding
import kz.dorvovik.payments.presentation.viewmodel.PaymentsViewModel
import kz.dorvovik.payments.presentation.viewmodel.state.FieldState
import kz.dorvovik.payments.presentation.viewmodel.state.PaymentsVS
import kz.dorvovik.payments.presentation.widget.BaseMerchantFieldWidget
import kz.dorvovik.payments.presentation.widget.toSelectionModels
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.presentation.base.views.recycler_bottom_sheet.RecyclerBottomSheetDialog
import kz.dorvovik.presentation.extensions.isNumericallyEqual
import kz.dorvovik.presentation.extensions.observeBackStackResult
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.widget.ItemBottomSheetDialogViewHolder
import kz.dorvovik.presentation.widget.ItemBottomSheetDialogViewHolderFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentFragment :
    BaseComposeNavigationFragment(R.layout.fragment_payment),
    FieldsCallback {
    /**
     * Scoped to the activity rather than this fragment, so its field list and state outlive this
     * fragment's view.
     */
    override val viewModel by sharedViewModel<PaymentsViewModel>()
    private val binding by viewBinding<FragmentPaymentBinding>(CreateMethod.BIND)
    /**
     * Created once per fragment instance and reused when the view is recreated; onDestroyView
     * empties its items instead of dropping it.
     */
    private val fieldsAdapter: FieldsAdapter by lazy {
        FieldsAdapter().apply {
            fieldsCallback = this@PaymentFragment
        }
    }

    /**
     * Null only when the fragment has no arguments at all; Bundle.getLong yields 0 when the key
     * alone is absent, and that 0 still reaches getMerchant.
     */
    private val argMerchantId: Long? by lazy {
        arguments?.getLong("arg_merchant_id")
    }

    override fun updateFieldValue(
        userField: UserFieldEntity,
        onUpdated: (Any) -> Unit,
    ) {
        // The sort order picks the behaviour: 1 recomputes the commission from the adapter's
        // current items, 2 opens a single-choice sheet, and any other value does nothing.
        when (userField.sortOrder) {
            1 -> {
                viewModel.calculateCommission(fieldsAdapter.items, onUpdated)
            }

            2 -> {
                RecyclerBottomSheetDialog().apply {
                    viewHolderFactory =
                        ItemBottomSheetDialogViewHolderFactory()
                }.apply {
                    // The chosen option is reported by its position in this list, so onUpdated
                    // receives an index, not the option text.
                    items.run {
                        addAll(emptyList())
                        toSelectionModels(userField.field).map {
                            ItemBottomSheetDialogViewHolder.FieldModel(
                                text = it.value,
                                onClick = { position: Int ->
                                    onUpdated(position)
                                    dismiss()
                                },
                            )
                        }.also {
                            clear()
                            addAll(it)
                        }
                    }
                    // Pushes the rows only when the dialog already has a recycler view with a
                    // DisplayAdapter; otherwise this step is skipped.
                    recyclerView?.let { rv ->
                        (rv.adapter as? DisplayAdapter)?.submitItems(this.items)
                    }
                }.show(parentFragmentManager, SELECTION_BOTTOM_SHEET_DIALOG)
            }
        }
    }

    override fun observeViewModel() {
        // Observed with the view lifecycle, so a recreated view receives the latest state again;
        // the navigation branches reset the state to Empty for that reason.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is PaymentsVS.GetMerchantSuccess -> {
                    hideLoading()
                    fieldsAdapter.items = it.fields
                    viewModel.setTitle(it.merchantId ?: "")
                }

                is PaymentsVS.CalculateCommissionSuccess -> {
                    hideLoading()
                }
                is PaymentsVS.ValidationSuccess -> {
                    hideLoading()
                    // Validation success goes straight into payment creation with the card uid and
                    // the shared fields, with no further user step here.
                    viewModel.createPayment(it.cardUid, viewModel.fields)
                }

                is PaymentsVS.ValidationError -> {
                    hideLoading()
                    // Assumes that viewModel.fields and the adapter rows share index order. For
                    // example, fields with ids 10 and 11 and an error for fieldId 11 set the
                    // second label and refresh row 1. An index outside the adapter forces a full
                    // refresh.
                    viewModel.fields.forEachIndexed { i, userField ->
                        it.errors.find { error ->
                            userField.field.id.isNumericallyEqual(error.fieldId)
                        }.let { error ->
                            if (error != null) {
                                userField.label = error.message
                                if (i in fieldsAdapter.items.indices) {
                                    fieldsAdapter.notifyItemChanged(i)
                                } else {
                                    fieldsAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

                is PaymentsVS.OpenOtpScreen -> {
                    hideLoading()
                    navController?.navigate(it.uri)
                    // Resetting to Empty stops a later re-observation from navigating to the OTP
                    // screen a second time.
                    viewModel.state.value = BaseViewState.Empty
                }

                is PaymentsVS.PaymentConfirmResponse -> {
                    hideLoading()
                    navController?.navigate(
                        R.id.action_fragment_payment_to_fragment_payment_result,
                        bundleOf(
                            ARG_AMOUNT_FORMATTED to it.message,
                            ARG_SUCCESS to it.isSuccessful,
                        ),
                    )
                    viewModel.state.value = BaseViewState.Empty
                }

                else -> observeBaseViewState(it)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setToolbarContainer(composeView)
            // Back goes up through the NavController when there is one, else pops the fragment
            // back stack.
            initToolbar("", navigationAction = {
                navController?.navigateUp() ?: parentFragmentManager.popBackStack()
            })
            fieldsAdapter.also { recyclerView.adapter = it }
            /*Получаем данные с преыдущей страницы*/
            this@PaymentFragment.observeBackStackResult(
                navController,
                RESULT_PAYMENT,
            )

            // The merchant is requested only after the adapter is attached, so the success state
            // has a list to fill.
            argMerchantId?.let {
                viewModel.getMerchant(it)
            }
        }
    }

    override fun onFieldClicked(userField: UserFieldEntity) {
        if (userField.sortOrder == 5) {
            var isAllStateValidate = true
            // Only child views currently attached to the RecyclerView are checked, so rows
            // scrolled off screen are not validated. return@forEach only skips the rest of this
            // child, and once the flag is false it stays false.
            binding.recyclerView.children.forEach { child ->
                (binding.recyclerView.getChildViewHolder(child).itemView as? BaseMerchantFieldWidget)?.let {
                    if (it.validate() !is FieldState.Validate) {
                        isAllStateValidate = false
                        return@forEach
                    }
                }
            }
            if (isAllStateValidate) {
                // The title must already hold a String, as set from the merchant response.
                val titleValue = viewModel.title.value as String
                val list = viewModel.fields
                ConfirmPaymentBottomDialog().apply {
                    arguments =
                        bundleOf(
                            ARG_CONFIRM_PAYMENT_TITLE to titleValue,
                            ARG_CONFIRM_PAYMENT_LIST to list,
                        )
                }.show(childFragmentManager, CONFIRM_BOTTOM_DIALOG)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared list here rather than in onDestroyView keeps the entered field
        // values across view recreation for as long as this fragment instance lives.
        viewModel.fields.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fieldsAdapter.items = emptyList()
    }

    override fun getInitAnalyticsEvent(): String = getString(R.string.event_payment_start)

    companion object {
        private const val SELECTION_BOTTOM_SHEET_DIALOG = "SelectionBottomSheetDialog"
        private const val CONFIRM_BOTTOM_DIALOG = "ConfirmBottomDialog"
        private const val RESULT_PAYMENT = "result_payment"
        private const val ARG_AMOUNT_FORMATTED = "arg_amount_formatted"
        private const val ARG_SUCCESS = "arg_success"
        private const val ARG_CONFIRM_PAYMENT_TITLE = "ARG_CONFIRM_PAYMENT_TITLE"
        private const val ARG_CONFIRM_PAYMENT_LIST = "ARG_CONFIRM_PAYMENT_LIST"
    }
}
