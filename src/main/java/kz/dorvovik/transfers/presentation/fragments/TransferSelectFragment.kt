/*
 * Shows the list of transfer types and sends a tap on one to its transfer screen. A shared mutable
 * set of types starts with a loading placeholder and card cash-out. Two view-model streams add the
 * international entry and swap the placeholder for the phone transfer entry, and after each change
 * the whole list is rebuilt from that set through TransfersList. A click maps the tapped position
 * to a navigation action and sends an analytics event before navigating.
 */
package kz.dorvovik.transfers.presentation.fragments

import android.os.Bundle
import android.view.View

import androidx.navigation.ActionOnlyNavDirections

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.TransferTypes
import kz.dorvovik.transfers.presentation.databinding.FragmentSelectTransferBinding
import kz.dorvovik.transfers.presentation.viewmodel.TransferSelectViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferSelectFragment : BaseComposeNavigationFragment(R.layout.fragment_select_transfer) {

    private val binding: FragmentSelectTransferBinding by viewBinding(CreateMethod.BIND)

    override val viewModel by viewModel<TransferSelectViewModel>()

    /**
     * Being a set, a repeated add of the same type is ignored; it is lazy and internal so that
     * TransfersList reads the same instance the observers change.
     */
    internal val listOfActions by lazy { mutableSetOf(TransferTypes.INTERNAL_SHIMMER, TransferTypes.CARD_CASH_OUT) }

    override fun getInitAnalyticsEvent(): String = getString(R.string.event_transfer_start)

    override fun getInitAnalyticsEventAppMetrica(): String = getString(R.string.app_metric_event_15)

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            internationalTransfer.observe(viewLifecycleOwner) {
                // Only a true value adds the entry; false or null leaves the list unchanged.
                if (it == true) {
                    listOfActions.add(TransferTypes.INTERNATIONAL)
                    binding.transfersList.setData(TransfersList(this@TransferSelectFragment).invoke())
                }
            }

            visaAliasTransfer.observe(viewLifecycleOwner) {
                // Any emission, including null, removes the placeholder: true picks the visa-alias
                // variant, while false or null picks the plain phone transfer.
                val type = when (it == true) {
                    true -> TransferTypes.INTERNAL_VISA
                    else -> TransferTypes.INTERNAL
                }
                listOfActions.remove(TransferTypes.INTERNAL_SHIMMER)
                listOfActions.add(type)
                binding.transfersList.setData(TransfersList(this@TransferSelectFragment).invoke())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarContainer(binding.composeView)
        initToolbar(getString(R.string.transfers), {
            // Falls back to the fragment manager only when navController is null.
            navController?.popBackStack() ?: parentFragmentManager.popBackStack()
        })

        // The first render shows the placeholder and card cash-out until the observers update the
        // set.
        binding.transfersList.setData(TransfersList(this@TransferSelectFragment).invoke())
        binding.transfersList.itemClickListener = { item, position ->
            val nav = when (position) {
                TransferTypes.INTERNAL.position -> {
                    sendAnalyticsEvent(R.string.analytics_transfer_onus_clicked)
                    ActionOnlyNavDirections(R.id.action_transferSelectFragment_to_transferFragment)
                }

                TransferTypes.CARD_CASH_OUT.position -> {
                    sendAnalyticsEvent(R.string.analytics_transfer_cash_out_clicked)
                    ActionOnlyNavDirections(R.id.action_transferSelectFragment_to_transferToCardFragment)
                }

                TransferTypes.INTERNATIONAL.position -> {
                    sendAnalyticsEvent(R.string.analytics_transfer_otherbank_clicked)
                    ActionOnlyNavDirections(R.id.action_transferSelectFragment_to_transferInternationalFragment)
                }

                else -> null
            }
            // items that are still loading do not navigate
            if (nav != null && item.isEnabled) {
                navController?.navigate(nav)
            }
        }
    }

}
