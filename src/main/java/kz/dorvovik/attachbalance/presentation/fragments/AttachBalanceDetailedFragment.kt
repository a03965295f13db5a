/*
 * Shows a detail screen for attaching a balance: a toolbar, a list of instruction steps and one
 * action button. The button's label, colour and click behaviour depend on whether the balance is
 * already attached. That flag is read once from the fragment arguments and also decides which
 * steps are listed. When attached, the button opens a confirmation dialog whose detach choice asks
 * the shared view model to detach, and the view model's success state then drives navigation;
 * otherwise the button navigates to the attach flow.
 */
package kz.dorvovik.attachbalance.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.attachbalance.presentation.R
import kz.dorvovik.attachbalance.presentation.adapters.DetailedItemDecorator
import kz.dorvovik.attachbalance.presentation.adapters.DetailedViewHolderFactory
import kz.dorvovik.attachbalance.presentation.databinding.FragmentAttachBalanceDetailedBinding
import kz.dorvovik.attachbalance.presentation.viewmodel.AttachBalanceVS
import kz.dorvovik.attachbalance.presentation.viewmodel.AttachBalanceViewModel
import kz.dorvovik.attachbalance.presentation.widget.DetailedDisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.presentation.extensions.observeBackStackResult
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.widget.RoundedDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AttachBalanceDetailedFragment : BaseComposeNavigationFragment(R.layout.fragment_attach_balance_detailed) {

    /**
     * Obtained through Koin's sharedViewModel, so the instance is scoped to the host activity
     * rather than to this fragment.
     */
    override val viewModel: AttachBalanceViewModel by sharedViewModel()

    private val binding: FragmentAttachBalanceDetailedBinding by viewBinding()

    /**
     * Parsed once on first access; a missing bundle or key falls back to "false", and any string
     * other than a case-insensitive "true" also gives false.
     */
    private val isAttached by lazy {
        (arguments?.getString("arg_is_attached", "false") ?: "false").toBoolean()
    }

    /**
     * Lazy and shared, so the item decoration and the recycler view below use the same adapter and
     * factory instance.
     */
    private val adapter by lazy {
        DisplayAdapter(DetailedViewHolderFactory())
    }

    override fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is AttachBalanceVS.RequestDetachBalanceSuccess -> {
                    navController?.navigate(it.uri)
                    hideLoading()
                    // Resetting the state after handling keeps LiveData from redelivering the
                    // success to a later observer and navigating a second time.
                    viewModel.state.value = null
                }
                else -> observeBaseViewState(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setToolbarContainer(composeView)
            // Back navigation pops the nav controller stack when one exists, otherwise the parent
            // fragment manager's stack.
            initToolbar(title = getString(R.string.refill_balance), navigationAction = {
                navController?.popBackStack() ?: parentFragmentManager.popBackStack()
            })

            with(recyclerView) {
                // The decoration is built from the factory's view holder models, so it depends on
                // the same factory the adapter renders with.
                addItemDecoration(
                    DetailedItemDecorator(this@AttachBalanceDetailedFragment.adapter.factory.viewHoldersModels)
                )
                adapter = this@AttachBalanceDetailedFragment.adapter
            }

            // The same isAttached value is checked again in the click listener and when building
            // the list, so label, action and steps stay consistent.
            if (isAttached) {
                button.text = getString(R.string.detach)
                button.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.uikit_red)
            } else {
                button.text = getString(R.string.all_attach)
                button.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.uikit_green)
            }

            button.setSafeOnClickListener {
                if (isAttached) {
                    val dialogData = RoundedDialog.Companion.DialogData(
                        title = getString(R.string.detach_mobile_balance_dialog_title),
                        description = getString(R.string.detach_mobile_balance_dialog_desc),
                        buttons = listOf(
                            RoundedDialog.Companion.ButtonData(
                                title = getString(R.string.cancel),
                                id = BUTTON_CANCEL,
                                null
                            ),
                            RoundedDialog.Companion.ButtonData(
                                title = getString(R.string.detach),
                                id = BUTTON_DETACH,
                                null
                            )
                        )
                    )

                    // baseActivity must be non-null when the button is pressed, or the !! throws.
                    RoundedDialog(
                        activity = baseActivity!!,
                        data = dialogData
                    ).apply {
                        // Only the detach id starts a request; the cancel id matches no branch and
                        // does nothing in this listener.
                        clickListener = { buttonData, _ ->
                            when (buttonData.id) {
                                BUTTON_DETACH -> viewModel.requestDetachBalance()
                            }
                        }
                    }.show()
                } else {
                    // Tags the navigation with arg_page_from set to page_from_detailed.
                    navController?.navigate(
                        ActionParser.parseNavigationUri(
                            Action(
                                "ATTACH_BALANCE",
                                hashMapOf("arg_page_from" to "page_from_detailed")
                            )
                        )
                    )
                }
            }

            // Items are added in display order. When not attached the list has four entries
            // (header, link, top up, done); when attached the link step is skipped, leaving three.
            val itemsList: ArrayList<DisplayItem> = arrayListOf()
            itemsList.add(DetailedDisplayItem.Header(getString(R.string.instructions)))
            if (!isAttached) {
                itemsList.add(
                    DetailedDisplayItem.DetailedItem(
                        title = getString(R.string.link_balance),
                        description = getString(R.string.press_link_balance),
                        icon = R.drawable.ic_attach_number
                    )
                )
            }
            itemsList.add(
                DetailedDisplayItem.DetailedItem(
                    title = getString(R.string.topup_balance),
                    description = getString(R.string.via_terminals),
                    icon = R.drawable.ic_attach_favorite
                )
            )
            itemsList.add(
                DetailedDisplayItem.DetailedItem(
                    title = getString(R.string.that_is_all),
                    description = getString(R.string.transfer_to_cards),
                    icon = R.drawable.ic_attach_refill
                )
            )
            adapter.submitItems(itemsList)
            // Registered after the list is submitted and keyed on "result_attach_mobile".
            observeBackStackResult(navController, "result_attach_mobile")
        }
    }

    companion object {
        /**
         * Matched against the pressed dialog button's id in the click listener above.
         */
        const val BUTTON_CANCEL = 0
        const val BUTTON_DETACH = 1
    }
}
