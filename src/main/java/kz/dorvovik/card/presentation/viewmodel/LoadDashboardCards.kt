/*
 * Collects dashboard card batches on the IO dispatcher and applies each batch on the UI thread. A
 * CARD entry becomes a card, pending or error state, and a CREATE_VIRTUAL entry becomes a
 * navigation URI. A failure on the Default cache path retries once with a forced refresh, and any
 * other failure posts an error.
 */
package kz.dorvovik.card.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.dorvovik.card.domain.interactors.GetDashboardCardsInteractor
import kz.dorvovik.card.presentation.viewmodel.state.VirtualCardVS
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState
import timber.log.Timber

/**
 * Posts Loading first, then replaces entries with every emitted batch and maps each item by its type;
 * types other than CARD and CREATE_VIRTUAL are skipped.
 */
suspend fun VirtualCardViewModel.loadDashboardCards(cacheInfo: DashboardCacheInfo) {
    viewState.postValue(BaseViewState.Loading)
    try {
        runOnIo {
            val repository = dashboardCardsInteractor
                .execute(GetDashboardCardsInteractor.Params(cacheInfo))
            repository.collect {
                runOnUi {
                    // Entries are replaced on each emission, so repeated emissions or retries do not
                    // add duplicates.
                    virtualCardEntries.clear()
                    virtualCardEntries.addAll(it)
                    for (item in it) {
                        when (item.type) {
                            "CARD" -> {
                                // Because card is overwritten for each item, the last CARD item in
                                // the batch wins.
                                card = item
                                val virtualCard = buildCard(item.data, null)
                                // Order matters: a buildable card wins over a pending state, and
                                // only when both fail is the new-card error emitted.
                                when {
                                    virtualCard != null -> {
                                        // The value is assigned directly rather than with
                                        // postValue, since this block runs inside runOnUi.
                                        viewState.value = VirtualCardVS.VirtualCardSuccess(virtualCard)
                                    }
                                    item.data.isStatePending() -> postPendingState()
                                    else -> emitNewVirtualCardError()
                                }
                            }
                            "CREATE_VIRTUAL" -> {
                                val page = item.action.page
                                val newAction =
                                    if (page == "NEW_VIRTUAL_CARD") {
                                        item.action.copy("NEW_VIRTUAL_CARD_WHY")
                                    } else null
                                viewState.value =
                                    VirtualCardVS.IssueVirtualCardSuccess(
                                        uri = ActionParser.parseNavigationUri(newAction ?: item.action)
                                    )
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        when (cacheInfo) {
            // Cached load failed: retry once with a forced refresh
            is DashboardCacheInfo.Default ->
                viewModelScope.launch {
                    // ForceRefresh is not Default, so a second failure falls into the error
                    // branch, which limits retries to one.
                    val newCacheInfo = DashboardCacheInfo.ForceRefresh()
                    loadDashboardCards(newCacheInfo)
                }
            else -> runOnUi {
                val message = e.message
                Timber.e(e)
                viewState.postValue(BaseViewState.Error(message))
            }
        }
    }
}
