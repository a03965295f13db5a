/*
 * Shows a paged list of history items and opens a details bottom sheet for a tapped item or for
 * one passed in as a JSON navigation argument. The adapter's paging load states are turned into
 * view states posted to the shared HistoryViewModel, and the fragment observes those states to
 * hide loading, show an empty state or submit new paging data. A second shared ReceiptViewModel
 * reports when a receipt file is saved; the dialog is then dismissed and a PDF viewer route is
 * opened. Filters returned from the filters screen restart loading with the chosen dates and
 * operation type. Leaving through back or the toolbar calls resetDateRange(true) and sets a flag
 * so that a later InitMainPage state neither reopens the dialog nor reloads.
 */
package kz.dorvovik.history.presentation.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kz.dorvovik.base_history.models.SelectedFilters
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.baseCommon.commoncompose.composable.ToolbarTextButton
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.auth.presentation.fragments.ClickDispatcher
import kz.dorvovik.common.entities.history.HistoryOperation
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.history.presentation.R
import kz.dorvovik.history.presentation.adapters.HistoryAdapter
import kz.dorvovik.history.presentation.adapters.HistoryItemDecorator
import kz.dorvovik.history.presentation.databinding.FragmentHistoryBinding
import kz.dorvovik.history.presentation.viewmodel.HistoryViewModel
import kz.dorvovik.history.presentation.viewmodel.viewstate.HistoryViewState
import kz.dorvovik.history.presentation.widget.HistoryDisplayItem
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.receipt.presentation.viewmodel.ReceiptViewModel
import kz.dorvovik.receipt.presentation.viewmodel.viewState.ReceiptViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HistoryMainFragment: BaseComposeNavigationFragment(R.layout.fragment_history) {
    private val binding: FragmentHistoryBinding by viewBinding(CreateMethod.BIND)
    override val viewModel: HistoryViewModel by sharedViewModel()
    private val receiptViewModel: ReceiptViewModel by sharedViewModel()
    private val navArgs: HistoryMainFragmentArgs by navArgs()
    private val localeManager: LocaleManager by inject()
    /**
     * Set to true only by the two leave paths. While it is true, InitMainPage skips the
     * deep-linked dialog and the initial load. Nothing in this class sets it back to false.
     */
    private var backPressed = false
    /**
     * Holds the most recently shown details dialog so the receipt-saved handler can dismiss it
     * before navigating. Each tap replaces it.
     */
    private var detailsDialog: DetailsBottomDialog? = null
    /**
     * Keeps the exact lambda instance so onDestroyView can remove it. The lazy adapter is a
     * fragment property and outlives the view, so without removal every recreated view would add
     * one more listener posting to the view model.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Does the same as the toolbar navigation action. The flag is set before navigating, and when
     * there is no nav controller the parent fragment manager's back stack is popped instead.
     */
    override val onBackPressedOverrideCallback: () -> Unit = {
        backPressed = true
        viewModel.resetDateRange(true)
        navController?.navigateUp() ?: parentFragmentManager.popBackStack()
    }

    override fun getInitAnalyticsEvent() = getString(R.string.event_history_1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view models come from sharedViewModel, so they can outlive this fragment. Calling
        // this on each new instance starts it from the reset date range rather than from dates
        // left by an earlier visit.
        viewModel.resetDateRange(true)
    }

    /**
     * Built on first access, after localeManager has been injected. Each item tap creates a new
     * DetailsBottomDialog and shows it in the child fragment manager, tagged with the class's
     * simple name.
     */
    private val adapter by lazy {
        HistoryAdapter(
            onItemClick = { item ->
                detailsDialog = DetailsBottomDialog.newInstance(item)
                detailsDialog?.show(childFragmentManager, DetailsBottomDialog::class.java.simpleName)
            },
            localeManager = localeManager
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_history, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.action_filter -> {
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is HistoryViewState.GetHistoryItemsSuccess -> {
                    hideLoading()
                }
                is HistoryViewState.InitMainPage -> {
                    if(!backPressed) {
                        // historyItem is a JSON string. When it is present, Gson parses it into a
                        // HistoryItem, which is shown in the dialog before the list load starts.
                        if(!navArgs.historyItem.isNullOrEmpty()) {
                            val receiptItem = Gson().fromJson(navArgs.historyItem, HistoryItem::class.java)
                            DetailsBottomDialog.newInstance(receiptItem).also {
                                detailsDialog = it
                                it.show(
                                    childFragmentManager,
                                    DetailsBottomDialog::class.java.simpleName
                                )
                            }
                        }
                        val dateFrom = viewModel.dateFrom
                        val dateTo = viewModel.dateTo
                        // With no selected filter, the load uses HistoryOperation.ALL. This path
                        // passes refreshStatus = false, while the filter-result path passes true.
                        val operationType = viewModel.selectedFilter ?: HistoryOperation.ALL
                        viewModel.loadHistoryItems(
                            requireContext(),
                            dateFrom,
                            dateTo,
                            operationType,
                            refreshStatus = false
                        )
                    }
                }
                is HistoryViewState.NewYearPromoResult -> {
                    // Searches the items already loaded for the entity whose transactionId, as a
                    // string, equals externalId. For example, transactionId 42 matches externalId
                    // "42".
                    val existingItems = adapter.snapshot().items
                    val itemToUpdate = existingItems.find {
                        it is HistoryDisplayItem.HistoryEntity &&
                            it.item.transactionId.toString() == viewState.externalId
                    }
                    val indexToUpdate = existingItems.indexOf(itemToUpdate)
                    // A failed find gives null, and indexOf(null) also returns -1. A promo for an
                    // item that is not loaded yet is therefore dropped.
                    if (indexToUpdate == -1) return@observe

                    val receiptItem = existingItems[indexToUpdate]
                    (receiptItem as? HistoryDisplayItem.HistoryEntity)?.item?.newYearPromo = viewState.newYearPromoDto
                    adapter.notifyItemChanged(indexToUpdate)
                }
                is HistoryViewState.LoadedItemsState -> {
                    // submitData suspends while it collects the paging data, so it has to run
                    // inside a coroutine.
                    lifecycleScope.launch {
                        adapter.submitData(viewState.items)
                    }
                }
                else -> {
                    observeBaseViewState(viewState)
                }
            }
        }

        receiptViewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ReceiptViewState.OnFileSaved -> {
                    detailsDialog?.dismiss()
                    // Copies the nullable property into a local value so the null check
                    // smart-casts it.
                    val navController = this.navController
                    if (navController != null) {
                        navController.navigate(
                            ActionParser.parseNavigationUri(
                                Action(
                                    "PDF_VIEWER",
                                    hashMapOf("arg_pdf_dir" to receiptViewModel.currentFile.absolutePath)
                                )
                            )
                        )
                    }
                    // Clearing the state stops OnFileSaved from reaching a later observer again,
                    // which would open the PDF viewer a second time.
                    receiptViewModel.viewState.value = null
                }
                else -> {
                    observeBaseViewState(viewState)
                }
            }
        }

        // Reads the "resultFilters" navigation result. A result without an operationType is
        // ignored. Otherwise Loading is posted first, the adapter is refreshed, and items are
        // reloaded with the chosen dates.
        this.getNavigationResult<SelectedFilters<HistoryOperation>>("resultFilters")?.observe(viewLifecycleOwner) {
            val operationType = it?.operationType
            operationType?.let { operationType ->
                viewModel.viewState.postValue(BaseViewState.Loading)
                adapter.refresh()
                val dateFrom = it.dateFrom
                val dateTo = it.dateTo
                viewModel.loadHistoryItems(
                    requireContext(),
                    dateFrom,
                    dateTo,
                    operationType,
                    true
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(HistoryItemDecorator())

        setToolbarContainer(binding.composeView)
        initToolbar(
            title = getString(R.string.history_title),
            navigationAction = {
                backPressed = true
                viewModel.resetDateRange(true)
                navController?.navigateUp() ?: parentFragmentManager.popBackStack()
            },
            actionButton = {
            ToolbarTextButton(text = getString(R.string.filters_title), action = {
                navController?.navigate(HistoryMainFragmentDirections.actionFragmentOverviewToHistoryFilters())
            })
        })

        binding.titleText.setOnClickListener(ClickDispatcher(this, 8))

        // add listener for paging to handle loading states
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            when (loadState.source.refresh) {
                is LoadState.NotLoading -> {
                    // Only the source refresh state is checked, so append and prepend loads never
                    // change the view state.
                    viewModel.postViewState(HistoryViewState.GetHistoryItemsSuccess)
                }
                is LoadState.Loading -> {
                    // A full-screen Loading state is shown only while the list is empty. During a
                    // refresh that already has, say, 20 rows on screen, success is posted so the
                    // existing content stays visible.
                    if (adapter.itemCount == 0) {
                        viewModel.postViewState(BaseViewState.Loading)
                    } else {
                        viewModel.postViewState(HistoryViewState.GetHistoryItemsSuccess)
                    }
                }
                is LoadState.Error -> {
                    // A failed refresh is shown as the Empty state.
                    viewModel.postViewState(BaseViewState.Empty)
                }
            }
        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)
    }

    override fun onDestroyView() {
        // Removes the stored listener before the view is torn down, so the listener registered in
        // onViewCreated stays paired with a single view.
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

}
