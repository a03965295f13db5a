/*
 * Turns each view state posted to DashboardFragment into changes to its card list. The success,
 * issue-success and pending states each place a card item through NewYearPromoUtils and then call
 * completeRound on the view model. The full-data state instead swaps the matching card in the
 * adapter and hides the loading and the indicator. Error states only call completeRound, and any
 * other state goes to the fragment's generic observeBaseViewState. After every branch the list is
 * re-bound to the fragment's current cardsAdapter.
 */
package kz.dorvovik.dashboard.presentation.fragments

import kz.dorvovik.card.presentation.viewmodel.state.VirtualCardVS
import kz.dorvovik.card.presentation.widget.VirtualCardWidget
import kz.dorvovik.dashboard.presentation.NewYearPromoUtils
import kz.dorvovik.dashboard.presentation.adapters.OpenVirtualCardViewHolder
import kz.dorvovik.dashboard.presentation.adapters.VirtualCardPendingViewHolder
import kz.dorvovik.presentation.extensions.makeInvisible
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.presentation.platform.BaseViewState

internal class DashboardStateObserver(
    private val fragment: DashboardFragment,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // A null (the card screens clear the shared state after they navigate) is passed over.
        // Throws ClassCastException if anything other than a BaseViewState is posted.
        val state = (value ?: return) as BaseViewState
        // Conditions are tried in order, so a state that matches a VirtualCardVS case and is also
        // a BaseViewState.Error takes the earlier VirtualCardVS branch.
        when {
            state is VirtualCardVS.VirtualCardSuccess -> {
                NewYearPromoUtils.placeNewYearBanner(
                    card = state.card,
                    displayItems = fragment.displayItems,
                    displayAdapter = fragment.cardsAdapter,
                    listenHurawatt = NewYearItemListener1(fragment)
                )
                fragment.viewModel.completeRound()
            }

            state is VirtualCardVS.IssueVirtualCardSuccess -> {
                NewYearPromoUtils.placeNewYearBanner(
                    card = OpenVirtualCardViewHolder.OpenVirtualCard(state.uri, CardLinkListener(fragment)),
                    displayItems = fragment.displayItems,
                    displayAdapter = fragment.cardsAdapter,
                    listenHurawatt = NewYearItemListener2(fragment)
                )
                fragment.viewModel.completeRound()
            }

            state is VirtualCardVS.VirtualCardFullDataSuccess -> {
                fragment.hideLoading()
                // With a null cardsAdapter nothing is replaced, but the loading is still hidden
                // and the indicator still made invisible.
                fragment.cardsAdapter?.let { adapter ->
                    val index = adapter.items
                        .toList()
                        .indexOfLast {
                            // indexOfLast keeps only the last match, so with duplicate uids, e.g.
                            // [A, B(uid 7), C, B'(uid 7)], index 3 is replaced and B stays.
                            it is VirtualCardWidget.VirtualCard && it.cardUid == state.virtualCard.cardUid
                        }
                    // -1 means no card with that uid is in the list, so nothing is swapped,
                    // notified or scrolled.
                    index.takeIf { it != -1 }?.let {
                        adapter.items[it] = state.virtualCard
                        // Notifying only this position redraws a single row rather than the whole
                        // list.
                        adapter.notifyItemChanged(it)
                        fragment.binding.cardsList.scrollToPosition(it)
                    }
                }
                fragment.binding.indicator.makeInvisible()
            }

            state is VirtualCardVS.VirtualCardError -> fragment.viewModel.completeRound()

            state is VirtualCardVS.VirtualCardPending -> {
                NewYearPromoUtils.placeNewYearBanner(
                    card = VirtualCardPendingViewHolder.VirtualCardPending(),
                    displayItems = fragment.displayItems,
                    displayAdapter = fragment.cardsAdapter,
                    listenHurawatt = NewYearItemListener4(fragment)
                )
                fragment.viewModel.completeRound()
            }

            state is BaseViewState.Error -> fragment.viewModel.completeRound()

            else -> fragment.observeBaseViewState(state)
        }
        with(fragment) {
            // Runs after every branch, the fallback included, so the list always shows whatever
            // cardsAdapter holds now, even null.
            binding.cardsList.adapter = cardsAdapter
            // Only the full-data branch hid the indicator above, so it alone skips showing it
            // again; every other state shows it.
            if (state !is VirtualCardVS.VirtualCardFullDataSuccess) binding.indicator.show()
        }
    }
}
