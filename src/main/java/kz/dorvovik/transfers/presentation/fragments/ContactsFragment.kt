/*
 * Lets the user pick a contact or type a phone number, then starts a transfer to it by one of two
 * routes. The route is chosen by the Visa alias feature flag. It uses the value the shared
 * VisaTransferViewModel reports and falls back to the locally read flag until that value arrives.
 * With the flag on, the number is resolved through the Visa alias lookup, which leads to a
 * transfer page, a chooser between transfer ways, or a retry dialog. With the flag off, the base
 * contacts check runs and navigates to the regular transfer screen. Each handled Visa state is
 * cleared back to null once acted on.
 */
package kz.dorvovik.transfers.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.core.os.bundleOf
import kz.dorvovik.baseCommon.commoncompose.styles.ComposeStyles
import kz.dorvovik.contacts.presentation.BaseContactsFragment
import kz.dorvovik.contacts.presentation.model.ContactModel
import kz.dorvovik.contacts.presentation.viewmodel.viewstate.ContactsViewState
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.presentation.widget.RoundedDialog
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.viewmodel.TransfersViewModel
import kz.dorvovik.transfers.presentation.viewmodel.VisaTransferViewModel
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.TransferViewState
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.VisaTransferViewState
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransfer
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransferWay
import kz.dorvovik.visaAliasImpl.fragments.ChoiceFragmentBottomDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class ContactsFragment : BaseContactsFragment(), ChoiceFragmentBottomDialog.OnChooseReasonListener {

    /**
     * Both view models are scoped to the host activity through Koin, so their states outlive this
     * fragment's view and are shared with sibling screens.
     */
    internal val transferViewModel: TransfersViewModel by sharedViewModel()

    private val visaViewModel: VisaTransferViewModel by sharedViewModel()

    /**
     * Read once per fragment instance; used only while the view model's featureToggle LiveData
     * still holds null.
     */
    private val isVisaAliasEnabledDefault: Boolean by lazy {
        FeatureFlag.VISA_ALIAS_TRANSFER.isEnabled()
    }

    override fun onSearch() {
        // An empty field does nothing; otherwise the raw typed text is sent to whichever lookup
        // the flag selects.
        val phoneInput = (binding.searchField.getText()).toString()
        if (phoneInput.isNotEmpty()) {
            if (visaViewModel.featureToggle.value ?: isVisaAliasEnabledDefault) {
                visaViewModel.initAlias(phoneInput)
            } else {
                contactsViewModel.checkPhone(phoneInput)
            }
        }
    }

    private fun navigateToTransferPageVisa(visaAliasTransfer: VisaAliasTransfer) {
        val action =
            ContactsFragmentDirections.actionContactsFragmentToTransferVisaAliasFragment(
                visaAliasTransfer,
            )
        navController?.navigate(action)
        // Clearing the state stops LiveData from replaying the success to the observer attached
        // when this view is recreated, which would navigate again.
        visaViewModel.viewState.value = null
    }

    /**
     * apply returns the base result unchanged. Accounts and limits are loaded only when permission
     * was granted and the Visa alias route is off.
     */
    override fun checkContactsPermission() = super.checkContactsPermission().apply {
        if (this && !(visaViewModel.featureToggle.value ?: isVisaAliasEnabledDefault)) {
            transferViewModel.getAccountsAndLimits()
        }
    }

    override fun initToolbar() {
        // The back arrow pops the navigation stack when a NavController exists, otherwise the
        // parent fragment manager's back stack.
        binding.composeView.setContent {
            TopAppBar(
                title = {
                    Text(
                        text = getString(R.string.transfers_contacts),
                        color = colorResource(R.color.compose_light_gray_1),
                        style = ComposeStyles.text20Medium()
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (navController != null) navController?.popBackStack()
                            else parentFragmentManager.popBackStack()
                        },
                        modifier = Modifier.fillMaxSize()
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back_icon),
                            contentDescription = getString(R.string.common__back_button),
                        )
                    }
                },
                backgroundColor = colorResource(R.color.compose_color_background_card),
                elevation = dimensionResource(id = R.dimen.default_elevation),
            )
        }
    }


    /**
     * The title shows the lookup's own error message when there is one, otherwise the generic
     * load-failure text.
     */
    private fun navigateToErrorDialogVisa(phoneInput: String, errorMessage: String?) {
        RoundedDialog(
            activity = requireActivity(),
            data = RoundedDialog.Companion.DialogData(
                title = errorMessage ?: getString(R.string.initial_data_load_failed),
                description = getString(R.string.question_try_again),
                buttons = listOf(
                    RoundedDialog.Companion.ButtonData(
                        getString(R.string.try_again),
                        0
                    ),
                    RoundedDialog.Companion.ButtonData(
                        getString(R.string.cancel),
                        1
                    )
                )
            )
        ).apply {
            // every button except "cancel" retries the lookup
            clickListener = { _, id ->
                if (id != 1) visaViewModel.initAlias(phoneInput)
            }
        }.show()
        // Cleared right after showing the dialog so the same failure is not shown again on
        // re-observation; retry goes through initAlias instead.
        visaViewModel.viewState.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Only the two initial-data states are handled here; every other transfer state goes to
        // the base class handler.
        transferViewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is TransferViewState.InitialDataLoaded -> hideLoading()
                is TransferViewState.InitialDataLoadFailed -> {
                    hideLoading()
                    RoundedDialog(
                        requireActivity(),
                        RoundedDialog.Companion.DialogData(
                            title = getString(R.string.initial_data_load_failed),
                            description = getString(R.string.question_try_again),
                            buttons = listOf(
                                RoundedDialog.Companion.ButtonData(
                                    getString(R.string.ok),
                                    0
                                )
                            )
                        )
                    ).apply {
                        // The dialog has a single button, so any click reloads accounts and
                        // limits.
                        clickListener = { _, _ -> transferViewModel.getAccountsAndLimits() }
                    }.show()
                }

                else -> {
                    observeBaseViewState(it)
                }
            }
        }
        visaViewModel.viewState.observe(viewLifecycleOwner) {
            // Loading is hidden for every emission, including the null written after a state is
            // handled.
            hideLoading()
            when (it) {
                is VisaTransferViewState.VisaAliasSuccess -> navigateToTransferPageVisa(it.response)
                is VisaTransferViewState.VisaAliasGetListWays -> {
                    val transferWays = it.response
                    // Several ways open the chooser, and exactly one goes straight on. An empty
                    // list would make first() throw NoSuchElementException.
                    if (transferWays.size > 1) {
                        showChoiceNavigationFragment(transferWays)
                    } else {
                        goWithSingleChoice(transferWays.first())
                    }
                    visaViewModel.viewState.value = null
                }

                is VisaTransferViewState.VisaAliasFail -> navigateToErrorDialogVisa(
                    it.phoneNumber,
                    it.errorMessage,
                )

                else -> observeBaseViewState(it)
            }
        }
        visaViewModel.event.observe(viewLifecycleOwner) {
            // Events from the Visa view model are only logged, at error level, and never shown to
            // the user.
            Timber.e(it)
        }
    }

    override fun onListItemClick(item: ContactModel, position: Int) {
        // Same routing rule as onSearch, applied to the tapped contact's stored mobile number.
        if (visaViewModel.featureToggle.value ?: isVisaAliasEnabledDefault) {
            visaViewModel.initAlias(item.mobileNumber)
        } else {
            contactsViewModel.checkPhone(item.mobileNumber)
        }
    }

    override fun onCheckAccountSuccess(checkAccountSuccess: ContactsViewState.CheckAccountSuccess) {
        super.onCheckAccountSuccess(checkAccountSuccess)
        // the account is the checked number; the name is its contact's, or the number typed
        val phone = checkAccountSuccess.phoneNumber
        // Numbers are compared on their last 10 digits after stripping non-digits. For example, a
        // contact stored as "+7 (701) 123-45-67" becomes "7011234567", which matches a checked
        // "87011234567".
        val name = contactsViewModel.contacts.value?.find { it.mobileNumber.filter(Char::isDigit).takeLast(10) == phone.takeLast(10) }?.name
        navController?.navigate(ContactsFragmentDirections.ActionContactsFragmentToTransferFragment(phone, phone, name ?: phone))
        // Resetting the contacts state keeps the success from triggering navigation again when
        // observed later.
        contactsViewModel.state.value = null
    }

    private fun showChoiceNavigationFragment(transferWays: List<VisaAliasTransferWay>) {
        // The ways travel to the chooser under the "ARG_CHOICE_DATA" key. Its pick comes back
        // through onChooseReason because this fragment is set as the listener.
        ChoiceFragmentBottomDialog().apply {
            arguments = bundleOf(
                "ARG_CHOICE_DATA" to transferWays,
            )
            reasonListener = this@ContactsFragment
        }.show(
            childFragmentManager,
            "ChoiceFragmentBottomDialog",
        )
    }

    private fun goWithSingleChoice(transferWay: VisaAliasTransferWay) {
        // The view model opens the page for the chosen way; the chooser result and the single-way
        // case both end up here.
        visaViewModel.openTransferPageByTransferWay(transferWay)
    }

    override fun onChooseReason(reportType: VisaAliasTransferWay) {
        goWithSingleChoice(reportType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toggle is requested in onCreate so it is usually known before the first search or
        // tap. Until it arrives, isVisaAliasEnabledDefault decides.
        visaViewModel.getFeatureToggle()
    }
}
