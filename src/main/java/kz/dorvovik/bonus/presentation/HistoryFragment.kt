/*
 * Shows bonus history as rows of item groups, using a BonusViewModel shared with the activity's
 * other fragments. Creating the fragment resets the view model's date range. The view observes
 * view state: HistoryInit starts a load, and GetHistoryItemsSuccess fills the adapter and toggles
 * an empty-state layout. Filters picked on another destination come back as the "resultFilters"
 * navigation result and reload history with their dates and operation type. Going back sets an
 * exiting flag before resetting the range, so a HistoryInit that arrives while leaving does not
 * start a load.
 */
package kz.dorvovik.bonus.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.auth.presentation.fragments.ClickDispatcher
import kz.dorvovik.baseCommon.commoncompose.composable.ToolbarIconButton
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.base_history.models.SelectedFilters
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.bonus.presentation.databinding.FragmentBonusHistoryBinding
import kz.dorvovik.bonus.presentation.databinding.RecyclerItemHistoryBonusContainerBinding
import kz.dorvovik.bonus.presentation.viewmodel.BonusViewModel
import kz.dorvovik.bonus.presentation.viewmodel.state.BonusVS
import kz.dorvovik.common.entities.bonuses.BonusHistoryOperation
import kz.dorvovik.feature_locale.DateLocalManager
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HistoryFragment : BaseComposeNavigationFragment(R.layout.fragment_bonus_history) {

    private val binding: FragmentBonusHistoryBinding by viewBinding(CreateMethod.BIND)

    override val viewModel: BonusViewModel by sharedViewModel()

    private val localeManager: LocaleManager by inject()

    /**
     * Only the back callback sets this, and nothing clears it for this fragment instance; once
     * true, HistoryInit states no longer trigger loads.
     */
    private var isExiting = false

    /**
     * The range is reset before leaving, and the pop uses the nav controller, or the fragment
     * manager when there is no controller, since navigateUp itself returns a non-null Boolean.
     */
    private val backPressedCallback: () -> Unit = {
        isExiting = true
        viewModel.resetDateRange(true)
        navController?.navigateUp()
            ?: parentFragmentManager.popBackStack()
    }

    /**
     * Built once with the fragment, so the same adapter and its items outlive each view;
     * onViewCreated attaches it to every new list.
     */
    private val historyAdapter = HistoryBonusAdapter(localeManager)

    /**
     * Hands the base fragment the same back callback that the toolbar receives in onViewCreated.
     */
    override val onBackPressedOverrideCallback: (() -> Unit)?
        get() = backPressedCallback

    override fun getInitAnalyticsEvent(): String {
        return getString(R.string.event_bonus_history)
    }

    override fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is BonusVS.GetHistoryItemsSuccess -> {
                    hideLoading()
                    // historyItems is a map, and only its values become rows, in the map's
                    // iteration order; each value is one list of history items.
                    val items = it.historyItems.values.toList()
                    binding.emptyItemsLayout.visibility =
                        if (items.isNotEmpty()) View.GONE else View.VISIBLE
                    // An empty list still goes to the adapter, so old rows are cleared while the
                    // empty-state layout shows.
                    historyAdapter.items = items
                }

                is BonusVS.HistoryInit -> {
                    if (!isExiting) {
                        // Uses the range kept in the view model, with no operation type, so the
                        // load is not filtered by operation.
                        viewModel.loadHistory(
                            viewModel.dateFrom,
                            viewModel.dateTo,
                            showProgressbar = true,
                            historyType = null
                        )
                    }
                }

                else -> {
                    // Any other state goes to the base fragment's shared handling.
                    observeBaseViewState(it)
                }
            }
        }

        // Each emitted filter result reloads history with the chosen dates and operation type and
        // shows the progress bar.
        getNavigationResult<SelectedFilters<BonusHistoryOperation>>("resultFilters")
            ?.observe(viewLifecycleOwner) {
                viewModel.loadHistory(it.dateFrom, it.dateTo, showProgressbar = true, historyType = it.operationType)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so observers first see state based on the reset range.
        viewModel.resetDateRange(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_history, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The base handling always runs, but the filters item reports handled without acting here,
        // because the toolbar's settings button does the navigation.
        val handled = super.onOptionsItemSelected(item)
        return when (item.itemId) {
            R.id.action_filters -> {
                true
            }
            else -> handled
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated so the base setup already has the compose container for
        // the toolbar.
        setToolbarContainer(binding.composeView)
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(R.string.history)
        initToolbar(
            getString(R.string.history),
            backPressedCallback,
            actionButton = {
                ToolbarIconButton(iconRes = R.drawable.settings, action = {
                    navController?.navigate(
                        ActionOnlyNavDirections(R.id.action_history_to_filters))
                })
            }
        )

        binding.historyList.layoutManager = LinearLayoutManager(requireContext())
        binding.historyList.adapter = historyAdapter

        binding.titleText.setOnClickListener(ClickDispatcher(this, 1))
    }

    /**
     * Inner so rows can use the fragment's requireContext; each row shows one group of items under
     * the formatted date of its first item.
     */
    inner class HistoryBonusAdapter(
        private val localeManager: LocaleManager,
    ) : BaseAdapter<List<HistoryItem>, RecyclerItemHistoryBonusContainerBinding>() {

        override fun getItemViewBinding(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerItemHistoryBonusContainerBinding {
            return RecyclerItemHistoryBonusContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
        ) {
            val item = items[position]
            val itemBinding = holder.binding as RecyclerItemHistoryBonusContainerBinding

            itemBinding.historyContainer.run {
                this.setData(item)
                this.setButtonText(null)
                // first() throws on an empty group, so every group must hold at least one item;
                // the date shows as day number and full month name in the locale manager's
                // language.
                this.setTitleText(
                    DateLocalManager.formatDate(
                        requireContext(),
                        item.first().currentDate,
                        "dd MMMM",
                        localeManager,
                    )
                )
            }
        }
    }
}
