/*
 * Shows the dashboard screen: a snapping cards carousel with a page indicator, an actions list, a
 * history container and a referral button. Its view models come from Koin's sharedViewModel, so
 * they are scoped to the host activity and shared with other fragments. onViewCreated wires the
 * lists and listeners, shows shimmer placeholders and then asks the dashboard view model for
 * history items. observeViewModel turns stub states into dialog fragments kept in fields, and
 * forwards the other view models' states to listener classes that receive this fragment.
 */
package kz.dorvovik.dashboard.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import androidx.recyclerview.widget.PagerSnapHelper
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import kz.dorvovik.card.presentation.viewmodel.VirtualCardViewModel
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.dashboard.domain.entity.AccountCreatingStatus
import kz.dorvovik.dashboard.domain.entity.DashboardStubEntity
import kz.dorvovik.dashboard.presentation.R
import kz.dorvovik.dashboard.presentation.adapters.CardsViewHolderFactory
import kz.dorvovik.dashboard.presentation.adapters.DashboardHolderFactory
import kz.dorvovik.dashboard.presentation.databinding.FragmentDashboardBinding
import kz.dorvovik.dashboard.presentation.viewmodel.DashboardViewModel
import kz.dorvovik.dashboard.presentation.viewmodel.state.StubVS
import kz.dorvovik.dashboard.presentation.widget.OnSnapPositionChangeListener
import kz.dorvovik.dashboard.presentation.widget.SnapOnScrollListener
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.history.presentation.fragment.DetailsBottomDialog
import kz.dorvovik.history.presentation.viewmodel.HistoryViewModel
import kz.dorvovik.history.presentation.viewmodel.viewstate.HistoryViewState
import kz.dorvovik.history.presentation.widget.HistoryDisplayItem
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import kz.dorvovik.presentation.base.adapter.ShimmerAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.extensions.addSpacingDivider
import kz.dorvovik.presentation.extensions.makeInvisible
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.receipt.presentation.viewmodel.ReceiptViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import timber.log.Timber

class DashboardFragment : BaseNavigationFragment(R.layout.fragment_dashboard) {


    override val isRootFragment: Boolean = true

    /**
     * Activity-scoped, so its state survives this fragment's view and is seen by other fragments
     * of the same activity.
     */
    val historyViewModel by sharedViewModel<HistoryViewModel>()

    override val viewModel: DashboardViewModel by sharedViewModel()

    val receiptViewModel by sharedViewModel<ReceiptViewModel>()

    val virtualCardViewModel by sharedViewModel<VirtualCardViewModel>()

    /**
     * Reflection-based delegate that binds [FragmentDashboardBinding] to the fragment's view.
     */
    val binding by viewBinding<FragmentDashboardBinding>(CreateMethod.BIND)

    /**
     * The list that containsSameItem checks new items against.
     */
    val displayItems: ArrayList<DisplayItem> = ArrayList()

    /**
     * [lazyService] - Service injection as lazy property.
     */
    private val lazyService by inject<DashboardService>()

    /**
     * Nullable because the adapters are created only in onViewCreated; code running before that
     * finds null and skips through the safe calls.
     */
    var historyAdapter: DisplayAdapter? = null
    var cardsAdapter: DisplayAdapter? = null
    var detailsDialog: DetailsBottomDialog? = null

    /**
     * [showShimmers] sets shimmer placeholders to both lists and the history container
     * and hides the page indicator.
     */
    private fun showShimmers() = with(binding) {
        // Placeholder layouts for a card and an identification status card, shown until real data
        // arrives.
        cardsList.adapter = ShimmerAdapter(listOf(R.layout.shimmer_item_card, R.layout.shimmer_item_identification_status_card), 1)
        indicator.makeInvisible()
        actionsList.adapter = ShimmerAdapter(listOf(R.layout.shimmer_item_section_action, R.layout.shimmer_item_section_cashback), 1)
        // Fills the history container with five placeholder rows.
        historyContainer.setShimmerProgress(R.layout.shimmer_widget_history_item, 5)
    }

    private var creatingStubFragment: StubCreatingFragment? = null
    private var stubFragment: StubFragment? = null
    /**
     * The previous stub state, kept so that leaving AccountCreating can be told apart from any
     * other non-stub state.
     */
    private var lastViewState : BaseViewState? = null
    override fun observeViewModel(): Unit = with(viewModel) {
        dashboardStubLiveData
            .observe(viewLifecycleOwner) {
                completeRound()

                when (it) {
                    is StubVS.Timed -> {
                        showStubFragment(it.data)
                    }

                    is StubVS.TimedRetry -> {
                        // With a null entity, the stub gets null title, description and footer.
                        showStubFragment(null)
                    }

                    is StubVS.Action -> {
                        showStubFragment(it.data)
                    }

                    is StubVS.AccountCreating -> {
                        // creating = false shows Creating; creating = true means the account is
                        // still being created on a later emission, so TooLong is shown.
                        var status: AccountCreatingStatus = AccountCreatingStatus.Creating
                        if (it.creating) {
                            status = AccountCreatingStatus.TooLong
                        }
                        showAccountCreatingStub(status)
                    }

                    else -> {
                        // Leaving the account-creating state replaces its dialog with the Created
                        // state instead of just closing it.
                        if (lastViewState is StubVS.AccountCreating) {
                            showAccountCreatingStub(AccountCreatingStatus.Created)
                        } else {
                            // The stub is found by the tag used in showStubFragment. The balance
                            // reload runs only when such a fragment exists, so a plain state
                            // change with no stub on screen does nothing here.
                            val frag: Fragment? = childFragmentManager.findFragmentByTag("StubFragment")
                            frag?.let {
                                if (it is DialogFragment) {
                                    it.dismiss()
                                }
                                stubFragment = null
                                hideLoading()
                                viewModel.loadDashboardBalance(
                                    dashboardCacheInfo = DashboardCacheInfo.Default(cacheLifetimeMinutes.value)
                                )
                            }
                        }

                    }
                }
                // Stored after handling, so the next emission compares against this one.
                lastViewState = it
            }
        viewStateLiveData.observe(viewLifecycleOwner, DashboardStateListener(this@DashboardFragment))
        receiptViewModel.viewState.observe(viewLifecycleOwner, ReceiptSavedListener(this@DashboardFragment))
        finishedLiveData.observe(viewLifecycleOwner) {
            hideLoading()
            // what a pull to refresh reloads is back: its spinner stops
            binding.refreshLayout.isRefreshing = false
        }

        virtualCardViewModel.viewState.observe(viewLifecycleOwner, DashboardStateObserver(this@DashboardFragment))

        itemLiveData.observe(viewLifecycleOwner, HistoryItemsObserver(this@DashboardFragment))

        // Runs in the view's lifecycleScope, so it is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            selectedCardsFlow
                .collect {
                    // Empty emissions are skipped, so the cards already shown are not cleared.
                    if (it.isNotEmpty()) {
                        cardsAdapter?.submitItems(ArrayList(it))
                    }
                }
        }

        historyViewModel.viewState.observe(viewLifecycleOwner) {
            // Only the promo result is forwarded; other history states are ignored here.
            if (it is HistoryViewState.NewYearPromoResult) {
                binding.historyContainer.updateData(it)
            }
        }

    }

    override fun observeBaseViewState(state: BaseViewState?) {
        super.observeBaseViewState(state)
        when (state) {
            is BaseViewState.Error -> {
                // An error state sends the dashboard-open analytics event. Other states only reach
                // the base handling.
                sendAnalyticsEvent(R.string.analytics_dashboard_open)
            }

        }
    }

    private fun showStubFragment(entity: DashboardStubEntity?) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Only one stub is shown at a time. Later calls are ignored, entity included, until the
        // else branch of the stub observer resets stubFragment to null.
        if (stubFragment == null) {
            stubFragment = StubFragment()
            stubFragment?.arguments = bundleOf(
                "title" to entity?.content?.title?.message,
                "description" to entity?.content?.description?.message,
                "footer" to entity?.content?.footer?.message
            )
            stubFragment?.show(fragmentTransaction, "StubFragment")
        }
    }

    private fun showAccountCreatingStub(status: AccountCreatingStatus) {
        // Creating is shown once. TooLong and Created always replace the current dialog: Creating,
        // Creating, TooLong gives one dialog that is then swapped.
        if (creatingStubFragment == null || status != AccountCreatingStatus.Creating) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            val fragment = StubCreatingFragment().apply {
                arguments = Bundle().apply {
                    // Despite the key name, the value stored is the AccountCreatingStatus enum,
                    // not a Boolean.
                    putSerializable("boolean_isFinished", status)
                }
            }
            // The old dialog is closed before the field points to the new one, so only one
            // account-creating dialog stays open.
            creatingStubFragment?.dismiss()
            creatingStubFragment = fragment
            // Dismisses this dialog itself.
            fragment.dismissListener = {
                fragment.dismiss()
            }
            // Retry skips the cache and reloads the balance.
            fragment.retryListener = {
                viewModel.loadDashboardBalance(DashboardCacheInfo.ForceRefresh())
            }
            fragment.show(fragmentTransaction, "AccountCreating")
        }
    }

    /**
     * Sets up the cards list with snapping and the page indicator, the pull to refresh,
     * the history container and the referral button, then shows shimmers and loads the history items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            cardsAdapter = DisplayAdapter(CardsViewHolderFactory())
            cardsList.addSpacingDivider(R.dimen.dashboard_cards_spacing, 0)
            cardsList.adapter = cardsAdapter

            val snapHelper = PagerSnapHelper()
            val snapListener = object : OnSnapPositionChangeListener {
                override fun onSnapPositionChanged(position: Int) {
                    // Reports when the last card becomes visible
                    if (position == (cardsAdapter?.itemCount?.minus(1) ?: 1)) {
                        sendAnalyticsEvent(R.string.analytics_dashboard_referral, AnalyticsType.FIREBASE)
                    }
                }
            }
            val onSnapListener = SnapOnScrollListener(
                snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                snapListener
            )
            with(cardsList) {
                // attachToRecyclerView throws if a fling listener is already set, so it is cleared
                // first.
                onFlingListener = null
                snapHelper.attachToRecyclerView(this)
                addOnScrollListener(onSnapListener)
                // This removes the fling listener the snap helper just installed. Flings then
                // scroll freely, and snapping happens when scrolling settles.
                onFlingListener = null
            }

            // The indicator follows the scroll position of cardsList.
            indicator.attachToPager(cardsList, RecyclerViewAttacher())

            refreshLayout.setOnRefreshListener {
                // With no selected card yet, the balance is reloaded all the same; the spinner
                // stops when the reload reports back.
                viewModel.selectedCard?.let {
                    // Selecting the current card again reloads its data.
                    viewModel.selectCard(it)
                } ?: viewModel.loadDashboardBalance(DashboardCacheInfo.ForceRefresh())
            }

            historyAdapter = DisplayAdapter(DashboardHolderFactory())

            this@with.historyContainer.apply {
                fullDate = true
                seeAllCLickListener = {
                    val deeplink = "https://bank.example/?page=HISTORY?historyItem=".toUri()
                    try {
                        // Navigation failures, such as a link no destination matches, are caught
                        // and logged rather than crashing.
                        navController?.navigate(deeplink)
                    } catch (e: Exception) {
                        Timber.e("ERROR", e.toString())
                    }

                }
                itemClickListener = object : OnListItemClickListener<HistoryDisplayItem.HistoryEntity> {
                    override fun onListItemClick(item: HistoryDisplayItem.HistoryEntity, position: Int) {
                    navController?.currentDestination?.let { currentDest ->
                        if (currentDest.id == R.id.homeFragment) {
                            detailsDialog = DetailsBottomDialog.newInstance(item.item)
                            detailsDialog?.show(childFragmentManager, "DetailsBottomDialog")
                        }
                    }

                    }
                }
            }

            referralBtn.setSafeOnClickListener {
                // The link comes from a string resource. Unlike the history link, this navigation
                // is not wrapped in a try block.
                val referralLink = getString(R.string.referral_link).toUri()
                navController?.navigate(referralLink)
            }

            // Shimmers are set after cardsAdapter is attached, so the cards list shows
            // placeholders while cardsAdapter stays in its field to receive submitted items.
            showShimmers()
            // Without an item animator, resubmitted cards are redrawn without change animations.
            cardsList.itemAnimator = null
            viewModel.loadHistoryItems()
        }
    }

    /**
     * The base loading indicator is suppressed for this screen; the shimmers are what is shown
     * while data loads.
     */
    override fun showLoading() {
        // Intentionally empty.
    }

    /**
     * Checks whether [displayItems] already holds an item that is the same as [item].
     */
    fun containsSameItem(item: DisplayItem) =
        displayItems.any { it.areItemsTheSame(item) }

    /**
     * ActionParser turns the action into a navigation URI, which the nav controller then navigates
     * to.
     */
    fun onNewYearItemClicked(action: Action) {
        navController?.navigate(ActionParser.parseNavigationUri(action))
    }
}
