/*
 * Shows one card limit for viewing and editing. It reads the card UID and the limit from the
 * fragment arguments, builds the toolbar, status, hint and amount field from the limit, and sends
 * the entered amount through the shared view model. onCreate fills the fields before onViewCreated
 * draws the views, starts observing and hands both values to the view model. A success state
 * either navigates or merges the refreshed limit data, redraws and shows a snackbar, and each
 * handled state is reset to null; any other state goes to the base handler.
 */
package kz.dorvovik.limits.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.limits.api.network.dto.Limit
import kz.dorvovik.limits.api.network.dto.LimitStatus
import kz.dorvovik.limits.presentation.R
import kz.dorvovik.limits.presentation.databinding.FragmentSetLimitBinding
import kz.dorvovik.limits.presentation.viewmodel.SetLimitViewModel
import kz.dorvovik.limits.presentation.viewmodel.state.SetLimitVS
import kz.dorvovik.presentation.widget.SimplySnackbar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SetLimitFragment :
    BaseComposeNavigationFragment(R.layout.fragment_set_limit) {

    private val binding by viewBinding<FragmentSetLimitBinding>(CreateMethod.BIND)

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so the card UID and limit
     * set here stay visible to other fragments of that activity that use the same view model.
     */
    override val viewModel by sharedViewModel<SetLimitViewModel>()

    private var cardUid: String = ""
    var limit: Limit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            cardUid = bundle.getString("arg_card_uid") ?: throw Exception("Card UID is null")
            limit = bundle.getParcelable("arg_limit")
        }
    }

    fun initViews() {
        setToolbarContainer(binding.composeView)
        initToolbar(limit?.title?.messageOrKey.orEmpty(), {
            navController?.popBackStack() ?: parentFragmentManager.popBackStack()
        })

        // A null limit also counts as enabled, since null is not CLOSED; a CLOSED limit hides the
        // amount field, hint, save and close buttons and shows only the open button.
        val isSetLimitEnabled = limit?.status != LimitStatus.CLOSED
        binding.statusView.setStatus(limit?.detailedDescription?.messageOrKey.orEmpty(), isSetLimitEnabled)
        binding.openButton.isVisible = !isSetLimitEnabled

        binding.sum.isVisible = isSetLimitEnabled
        binding.hint.isVisible = isSetLimitEnabled
        binding.saveButton.isVisible = isSetLimitEnabled
        binding.closeButton.isVisible = isSetLimitEnabled

        val minLimitFormatted = limit?.limitValue?.formatted
        val maxLimitFormatted = limit?.maxLimitValue?.formatted

        binding.hint.text =
            getString(R.string.limit_you_can_choose_limit, minLimitFormatted, maxLimitFormatted)

        val hint = getString(R.string.limit_for_month)
        binding.sum.setHintText(hint)

        // Highlights the field and blocks saving while the amount exceeds the maximum limit
        binding.sum.getTextField().doAfterTextChanged {
            // Example: with a maximum of 500000, typing 600000 marks the field red, gives the hint
            // the alert colour and disables saving; typing 500000 or less restores both and
            // enables it.
            if (binding.sum.getAmount() > limit?.maxLimitValue?.value) {
                binding.sum.getTextField().background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_text_field_wrong)
                binding.hint.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.content_primary_alert
                    )
                )
                binding.saveButton.isEnabled = false
            } else {
                binding.sum.getTextField().background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_text_field)
                binding.hint.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.content_secondary_primary
                    )
                )
                binding.saveButton.isEnabled = true
            }
        }

        // Saving stays off until the first text change runs the check above.
        binding.saveButton.isEnabled = false
        binding.saveButton.setOnClickListener {
            viewModel.amount = binding.sum.getAmount()
            viewModel.setCardLimit()
        }
        // Both buttons use SetLimitClickListener and differ only by the integer passed with this
        // fragment.
        binding.closeButton.setOnClickListener(SetLimitClickListener(this, 0))
        binding.openButton.setOnClickListener(SetLimitClickListener(this, 1))
    }

    override fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is SetLimitVS.SetLimitSuccess -> {
                    hideLoading()
                    // Clearing the state stops LiveData from handing this success to the observer
                    // again, for example when the view is recreated, which would navigate a second
                    // time.
                    viewModel.viewState.value = null
                    navController?.navigate(it.uri)
                }

                is SetLimitVS.ConfirmSetLimitSuccess -> {
                    // Only the first returned limit is merged, and only its description, value,
                    // maximum and status replace the current ones; initViews then redraws from the
                    // updated limit.
                    it.response.limits?.firstOrNull()?.let { newLimitData ->
                        limit = limit?.copy(
                            detailedDescription = newLimitData.detailedDescription,
                            limitValue = newLimitData.limitValue,
                            maxLimitValue = newLimitData.maxLimitValue,
                            status = newLimitData.status
                        )
                        initViews()
                    }
                    SimplySnackbar.createTitled(
                        requireView(),
                        iconResId = R.drawable.ic_information,
                        title = getString(R.string.limit_set_success_title),
                        message = getString(R.string.limit_set_success_desc)
                    ).show()

                    viewModel.viewState.value = null
                }

                is SetLimitVS.ConfirmSetLimitError -> {
                    SimplySnackbar.createTitled(
                        requireView(),
                        iconResId = R.drawable.ic_information,
                        title = getString(R.string.limit_set_failed_title),
                        message = getString(R.string.limit_set_failed_desc)
                    ).show()

                    viewModel.viewState.value = null
                }

                else -> {
                    observeBaseViewState(it)
                }
            }
        }
    }

    companion object {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
        viewModel.cardId = cardUid
        // These are set after observation starts, so the view model gets the card and limit only
        // once the view exists.
        viewModel.limit = limit
    }
}
