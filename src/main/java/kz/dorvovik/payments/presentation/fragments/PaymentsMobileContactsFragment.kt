/*
 * Reuses BaseContactsFragment's contact list inside the payments flow, backed by the
 * activity-shared PaymentsViewModel. It routes that model's state to the base state handling and
 * turns off search and toolbar setup. Tapping any contact navigates to the payment screen without
 * passing the contact along.
 */
package kz.dorvovik.payments.presentation.fragments

import kz.dorvovik.contacts.presentation.BaseContactsFragment
import kz.dorvovik.contacts.presentation.model.ContactModel
import kz.dorvovik.payments.presentation.R
import kz.dorvovik.payments.presentation.viewmodel.PaymentsViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentsMobileContactsFragment : BaseContactsFragment() {

    override val viewModel: PaymentsViewModel by sharedViewModel()

    override fun observeViewModel() {
        // Calling super keeps the base fragment's own observers; this override adds
        // PaymentsViewModel.state on top of them.
        super.observeViewModel()
        viewModel.state.observe(viewLifecycleOwner) { state ->
            observeBaseViewState(state)
        }
    }

    override fun onSearch() {}
    override fun onListItemClick(item: ContactModel, position: Int) {
        navController?.navigate(R.id.action_paymentsMobileContactsFragment_to_paymentFragment)
    }

    override fun initToolbar() {}

    companion object {
        /**
         * The name under which deep links address this screen.
         */
        const val DEEP_LINK_NAME = "PAYMENTS_MOBILE_CONTACTS"
    }
}
