/*
 * Turns dashboard view states into list content. A DashboardItemsSuccess state empties
 * displayItems and the history adapter. Each DashboardItemSuccess state adds its action-button,
 * cashback and overdraft sections, sorts them by weight, may append a New Year section, and
 * reloads the adapter from displayItems. A balance state refreshes the first card and starts a
 * card load. An error state shows a snackbar. After every state, the two lists get their adapters
 * again and the indicator is shown.
 */
package kz.dorvovik.dashboard.presentation.fragments

import android.os.Build
import android.transition.TransitionManager
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textview.MaterialTextView
import java.math.BigDecimal
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.dashboard.presentation.NewYearPromoUtils
import kz.dorvovik.dashboard.presentation.R
import kz.dorvovik.dashboard.presentation.adapters.CurrentBalanceViewHolder
import kz.dorvovik.dashboard.presentation.adapters.SectionActionButtonViewHolder
import kz.dorvovik.dashboard.presentation.adapters.SectionCashbackViewHolder
import kz.dorvovik.dashboard.presentation.adapters.SectionOverdraftViewHolder
import kz.dorvovik.dashboard.presentation.adapters.newyear2023.SectionNewYearViewHolder
import kz.dorvovik.dashboard.presentation.viewmodel.state.DashboardVS
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo
import kz.dorvovik.feature_analytics.RemoteConfig
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.widget.SimplySnackbar
import timber.log.Timber

internal class DashboardStateListener(private val fragment: DashboardFragment) : (BaseViewState) -> Unit {
    override fun invoke(state: BaseViewState) {
        when (state) {
            is DashboardVS.DashboardItemsSuccess -> {
                Timber.d("${state.items}")
                fragment.displayItems.clear()
                fragment.historyAdapter?.apply {
                    items.clear()
                    notifyDataSetChanged()
                }
            }

            is DashboardVS.DashboardItemSuccess -> {
                Timber.d("${state.item}")
                fragment.hideLoading()
                val item = state.item
                val items = item.items
                // A null or empty items list adds no action-button section. Each section in this
                // branch is added only when fragment.containsSameItem returns false for it.
                if (!items.isNullOrEmpty()) {
                    fragment.displayItems.apply {
                        (SectionActionButtonViewHolder.SectionActionButton(items, state.weight) { action, localizedMessage ->
                            fragment.sendAnalyticsEvent(localizedMessage.key, AnalyticsType.FIREBASE)
                            // The analytics event is sent before navigating, for every tap,
                            // whichever page is the target.
                            if (action.page != "FLUTTER_PAYMENTS") {
                                fragment.navController?.navigate(ActionParser.parseNavigationUri(action))
                            } else {
                                // Below Android N the page is swapped for PAYMENTS
                                fragment.navController?.navigate(ActionParser.parseNavigationUri(
                                    action.copy(page = "PAYMENTS")
                                        .takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.N } ?: action
                                ))
                            }
                        }).let { sab ->
                            if (!fragment.containsSameItem(sab)) add(sab)
                        }
                    }
                }
                val cashback = item.cashback
                if (cashback != null) {
                    SectionCashbackViewHolder.SectionCashback(cashback, state.weight) { action ->
                        fragment.navController?.navigate(ActionParser.parseNavigationUri(action))
                    }.let { sc ->
                        if (!fragment.containsSameItem(sc)) fragment.displayItems.add(sc)
                    }
                }

                val overdraft = item.overdraft
                if (overdraft != null) {
                    SectionOverdraftViewHolder.SectionOverdraft(overdraft, state.weight) { action ->
                        fragment.navController?.navigate(ActionParser.parseNavigationUri(action))
                    }.let { od ->
                        if (!fragment.containsSameItem(od)) fragment.displayItems.add(od)
                    }
                }

                // With zero or one item there is nothing to order, so the sort is skipped.
                if (fragment.displayItems.size > 1) {
                    // Sorts ascending by weight. Types with no weight count as -1, so they come
                    // first. For example, a balance item and sections weighted 2 and 0.5 end up
                    // ordered as balance, 0.5, 2. compareValues uses BigDecimal.compareTo, so 1.0
                    // and 1.00 count as equal. sortWith is stable, so equal weights keep their
                    // insertion order.
                    fragment.displayItems.sortWith { i1, i2 ->
                        val d1 = when (i1) {
                            is SectionActionButtonViewHolder.SectionActionButton -> i1.weight
                            is SectionOverdraftViewHolder.SectionOverdraft -> i1.weight
                            is SectionCashbackViewHolder.SectionCashback -> i1.weight
                            is SectionNewYearViewHolder.NewYearSection -> i1.weight
                            else -> BigDecimal(-1)
                        }
                        val d2 = when (i2) {
                            is SectionActionButtonViewHolder.SectionActionButton -> i2.weight
                            is SectionOverdraftViewHolder.SectionOverdraft -> i2.weight
                            is SectionCashbackViewHolder.SectionCashback -> i2.weight
                            is SectionNewYearViewHolder.NewYearSection -> i2.weight
                            else -> BigDecimal(-1)
                        }
                        compareValues(d1, d2)
                    }
                }

                fragment.historyAdapter?.apply {
                    // The listener is created here, but it is used only if a New Year section is
                    // appended below.
                    val newYearListener = NewYearItemListener1(fragment)
                    // A New Year section is appended only when none exists yet, a cashback section
                    // is present, and findNewYearAction returns an action. The cashback is then
                    // flagged with newYearPromo. The section is added after the sort, so it sits
                    // at the end of displayItems.
                    if (fragment.displayItems.filterIsInstance<SectionNewYearViewHolder.NewYearSection>().firstOrNull() == null) {
                        val cashback = fragment.displayItems.filterIsInstance<SectionCashbackViewHolder.SectionCashback>().firstOrNull()
                        if (cashback != null) {
                            NewYearPromoUtils.findNewYearAction(displayItems = fragment.displayItems)?.let {
                                cashback.newYearPromo = true
                                fragment.displayItems.add(SectionNewYearViewHolder.NewYearSection(it, newYearListener))
                            }
                        }
                    }
                    // Runs on every item state, whether or not a section was appended above, and
                    // gets its own listener instance.
                    NewYearPromoUtils.placeNewYearBanner(null, fragment.displayItems, fragment.cardsAdapter, NewYearItemListener2(fragment))
                    // The adapter is rebuilt in full: its rows are cleared and the change is
                    // notified, then every displayItems entry is added and notified again.
                    this.items.clear()
                    notifyDataSetChanged()
                    addItems(fragment.displayItems)
                    notifyDataSetChanged()
                }
                // beginDelayedTransition animates the next layout change of actionsList, such as
                // rows appearing after the reload.
                fragment.binding.actionsList.adapter = fragment.historyAdapter
                TransitionManager.beginDelayedTransition(fragment.binding.actionsList)
            }

            is DashboardVS.DashboardBalanceSuccess -> {
                fragment.sendAnalyticsEvent(R.string.analytics_event_dashboard_received)

                // Each balance result triggers a card load, using a cache lifetime read from
                // remote config.
                fragment.virtualCardViewModel.loadDashboardCards(DashboardCacheInfo.Default(RemoteConfig.getDashboardCacheLifetime()))

                CurrentBalanceViewHolder.CurrentBalance(
                    total = state.balance.total,
                    account = state.balance.account,
                    mobile = state.balance.mobile,
                    overdraft = state.balance.overdraft
                ).also {
                    // Position 0 of the cards adapter holds the balance card. It is replaced, and
                    // the same object becomes the view model's selectedCard.
                    fragment.cardsAdapter?.updateItem(0, it)
                    fragment.viewModel.selectedCard = it
                }
            }

            is DashboardVS.DashboardShowSnackbar -> {
                // The message depends on noAccountError, and the snackbar stays on screen for
                // LENGTH_LONG.
                SimplySnackbar.create(
                    fragment.requireView(),
                    fragment.getString(if (state.noAccountError) R.string.snackbar_no_account_error else R.string.snackbar_default_error),
                    BaseTransientBottomBar.LENGTH_LONG
                ).let { snackbar ->
                    if (state.action != null) {
                        // The action button stays hidden unless the state carries an action. Its
                        // click listener receives the whole state.
                        val listener = DashboardSnackbarClickListener(state)
                        val actionText = snackbar.context.getString(R.string.button_more_info)
                        snackbar.view.findViewById<MaterialTextView>(R.id.snackbar_action).apply {
                            text = actionText
                            setOnClickListener(listener)
                            visibility = View.VISIBLE
                        }
                    }
                    snackbar.show()
                }
            }

            else -> {
                // States not matched here go to the fragment's shared base handling.
                fragment.observeBaseViewState(state)
            }
        }
        // Runs after every branch, including the fallback, so both lists always end up bound to
        // the fragment's current adapters.
        with(fragment.binding) {
            actionsList.adapter = fragment.historyAdapter
            cardsList.adapter = fragment.cardsAdapter
            indicator.show()
        }
    }
}
